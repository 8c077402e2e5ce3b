package li.yapp.sdk.features.notification.domain.entity

import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * One push or geo push notification of the notification feed. Gson writes it into intents and
 * reads it back, so it holds plain fields only.
 */
data class NotificationItem(
    val id: String,
    val type: Type,
    val iconUrl: String,
    val validDate: Date?,
    val title: String,
    val message: String,
    val linkUrl: String,
    val link: YLLink,
    val tags: List<String>,
    val geoFenceRegionId: String,
    val groupingSeconds: Int,
    val doNotDisturbPeriods: List<YLISO8601Date>,
    val entry: YLNotificationJSON.Entry
) {
    enum class Type {
        PUSH,
        GEO_FENCE
    }

    /**
     * These getters have no backing field, so Gson writes only the constructor fields.
     */
    val body: String
        get() = message

    val imageUrl: String
        get() = iconUrl

    val publishedDate: Date?
        get() = validDate

    /** A push sent through FCM carries the entry id as its message id. */
    val fcmId: FcmId
        get() = FcmId(id)

    /** "geo:lat,lng;u=radius" */
    val geoPushRegion: String
        get() = geoFenceRegionId

    /** Seconds; -1 when not given. */
    val geoPushFrequency: Int
        get() = groupingSeconds

    val geoPushDisturbedDates: List<YLISO8601Date>
        get() = doNotDisturbPeriods

    /** Valid once its publish date has come. */
    fun isValid(): Boolean {
        // A missing date makes the item invalid, not valid.
        val date = validDate ?: return false
        // A date equal to now already counts as valid; only a date in the future does not. It is
        // checked against the device clock on each call.
        return !date.after(Date())
    }
}
