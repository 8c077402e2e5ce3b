/*
 * Lets any part of the app ask the main activity to show a notification dialog through local
 * broadcasts. The static helpers build an intent that carries either the item serialized to JSON
 * or an FCM id, plus a flag for showing only unread items. The receiver registers itself while the
 * activity is started, resolves the item in a coroutine and shows the dialog. Broadcasts sent
 * while the activity is stopped are not received.
 */
package li.yapp.sdk.features.notification.presentaion.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.launch

import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment

/**
 * ダイアログ表示リクエストを受け取るレシーバー
 *
 * １．ローカル通知、リモート通知のコンテンツをダイアログに表示する
 * ２．未読の通知をダイアログに表示する
 *
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class NotificationDialogRequestReceiver(
    activity: Activity,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase
) : BroadcastReceiver() {
    /**
     * Construction fails for any activity other than YLMainActivity, because the dialog and the
     * coroutine scope are tied to that activity.
     */
    private val activity = (activity as? YLMainActivity) ?: throw IllegalStateException("このクラスはMainActivityでしか利用できません")

    init {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this.activity)
        this.activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {}

                // Registering on start and unregistering on stop are paired. As a result, the
                // receiver is registered at most once at a time, and only while the activity is
                // started.
                override fun onStart(owner: LifecycleOwner) {
                    val filter = IntentFilter(INTENT_ACTION_NOTIFICATION_DIALOG_REQUEST)
                    localBroadcastManager.registerReceiver(
                        this@NotificationDialogRequestReceiver,
                        filter
                    )
                }

                override fun onResume(owner: LifecycleOwner) {}

                override fun onPause(owner: LifecycleOwner) {}

                override fun onStop(owner: LifecycleOwner) {
                    localBroadcastManager.unregisterReceiver(this@NotificationDialogRequestReceiver)
                }

                override fun onDestroy(owner: LifecycleOwner) {}
            }
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Runs in the activity's lifecycle scope because the history lookup and the read check are
        // suspend calls. The work is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch {
            // The JSON item is tried first. The FCM id is used only when the JSON extra is absent
            // or parses to null. If neither yields an item, the request is dropped.
            val notificationItem = intent.getStringExtra(KEY_NOTIFICATION_ITEM)?.let {
                YLGsonUtil.gson().fromJson(it, NotificationItem::class.java)
            } ?: intent.getParcelableExtra<FcmId>(KEY_FCM_ID)?.let {
                notificationHistoryUseCase.getNotificationItem(it)
            } ?: return@launch
            showNotificationDialog(intent, notificationItem)
        }
    }

    // 未読のみ表示の指定がある場合は既読の通知を表示しない
    private suspend fun showNotificationDialog(intent: Intent, notificationItem: NotificationItem) {
        if (!intent.getBooleanExtra(KEY_SHOW_ONLY_UNREAD, false)) {
            YLNotificationDialogFragment.show(activity, notificationItem)
            return
        }
        // A failed read check counts as unread, so the dialog is still shown.
        if (!readNotificationUseCase.isReadItem(notificationItem).getOrDefault(false)) {
            YLNotificationDialogFragment.show(activity, notificationItem)
        }
    }

    companion object {
        private const val INTENT_ACTION_NOTIFICATION_DIALOG_REQUEST = "INTENT_ACTION_NOTIFICATION_DIALOG_REQUEST"
        private const val KEY_NOTIFICATION_ITEM = "notificationItem"
        private const val KEY_SHOW_ONLY_UNREAD = "showOnlyUnread"
        private const val KEY_FCM_ID = "fcmId"

        /**
         * ローカル通知、リモート通知のコンテンツをダイアログに表示する
         */
        fun showNotificationDialog(context: Context, notificationItem: NotificationItem) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(INTENT_ACTION_NOTIFICATION_DIALOG_REQUEST).apply {
                putExtra(KEY_NOTIFICATION_ITEM, YLGsonUtil.gson().toJson(notificationItem))
                putExtra(KEY_SHOW_ONLY_UNREAD, false)
            })
        }

        /**
         * 未読の通知をダイアログに表示する
         */
        fun showNotificationDialogIfUnread(context: Context, fcmId: FcmId) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(INTENT_ACTION_NOTIFICATION_DIALOG_REQUEST).apply {
                // Only the id travels in the intent, so the receiver must look the item up from
                // notification history.
                putExtra(KEY_FCM_ID, fcmId)
                putExtra(KEY_SHOW_ONLY_UNREAD, true)
            })
        }
    }
}
