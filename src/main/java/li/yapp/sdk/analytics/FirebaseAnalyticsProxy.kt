/*
 * Wraps a FirebaseAnalytics instance for user ID setup and event logging. At construction, a
 * boolean resource decides the user ID. When it is on, the user ID is set to the external member
 * ID and kept in sync through a listener on YLDefaultManager. When it is off, the user ID is
 * cleared. sendEvent logs a generic "event" and sendScreenTracking logs "screen_view", each with
 * string parameters cut to 100 characters. The public constructor uses the default Firebase
 * instance.
 */
package li.yapp.sdk.analytics

import android.content.res.Resources
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import li.yapp.sdk.R
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLDefaultManager

/**
 * Wraps FirebaseAnalytics for user ID setup and event sending
 */
class FirebaseAnalyticsProxy internal constructor(
    resources: Resources,
    defaultManager: YLDefaultManager,
    private val firebaseAnalytics: FirebaseAnalytics,
){

    /**
     * notificationId is attached to an event only when it is neither null nor empty.
     */
    data class ExtendedEventParameter(val notificationId: String?)


    init {
        val sendUserIdEnabled = resources.getBoolean(R.bool.ga4_send_user_id_enabled)
        if (sendUserIdEnabled) {
            firebaseAnalytics.setUserId(defaultManager.externalMemberId)
            // The listener sets the user ID again each time the manager reports an
            // ExternalMemberId update, including a null value, and ignores every other item.
            defaultManager.valueUpdateListeners.add(object : YLDefaultManager.ValueUpdateListener{
                override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
                    if (item == YLDefaultManager.Item.ExternalMemberId) {
                        firebaseAnalytics.setUserId(value)
                    }
                }
            })
        } else {
            // `null`を設定することで未設定にできる
            firebaseAnalytics.setUserId(null)
        }
    }

    /**
     * Accessor for use in controlling Analytics
     */
    constructor(resources: Resources, defaultManager: YLDefaultManager) : this(
        resources,
        defaultManager,
        Firebase.analytics
    )

    /**
     * General-purpose module for event transmission
     *
     * Adds the notification ID when one is given.
     */
    fun sendEvent(
        screen: AnalyticsScreen,
        category: String,
        action: String,
        label: String?,
        value: Long?,
        extendedEventParameter: ExtendedEventParameter?,
    ) {
        // 文字数制限
        val mCategory = category.take(100)
        // take(100) keeps at most the first 100 characters. For example, a 150-character action is
        // sent as its first 100, and shorter strings are sent unchanged.
        val mAction = action.take(100)
        val mLabel = label?.take(100)
        val bundle = Bundle().apply {
            putString("event_category", mCategory)
            putString("event_action", mAction)
            // A missing label is sent as an empty string, not left out.
            putString("event_label", mLabel ?: "")
            // A null value becomes an empty string, and any other value becomes its decimal text,
            // so 42 is sent as "42".
            putString("event_value", value?.let { value.toString() } ?:"")

            // 通知IDがある場合は特別追加の通知IDを含める
            val hasNotificationId = extendedEventParameter?.notificationId?.isNotEmpty() == true
            if (hasNotificationId) {
                putString("notification_id", extendedEventParameter?.notificationId)
            }
        }
        // イベント送信
        firebaseAnalytics.logEvent(
            "event",
            bundle
        )
    }

    /**
     * 画面トラッキングのイベント送信処理
     * @param screen: AnalyticsScreen
     * @param screenName: String
     * @param screenNameId: String
     */
    fun sendScreenTracking(
        screen: AnalyticsScreen,
        screenName: String,
        screenNameId: String,
    ) {
        // Both screen fields are truncated the same way as event fields, to at most 100 characters
        // each.
        val mScreenName = screenName.take(100)
        val mScreenNameId = screenNameId.take(100)
        val bundle = Bundle().apply {
            putString("screen_name", mScreenName)
            putString("screen_name_id", mScreenNameId)
        }
        // イベント送信
        firebaseAnalytics.logEvent(
            "screen_view",
            bundle
        )
    }

    companion object
}
