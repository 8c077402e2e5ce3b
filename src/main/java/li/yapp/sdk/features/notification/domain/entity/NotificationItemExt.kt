/*
 * Finds the first item with the given FCM id, or null if none matches or that item is invalid.
 */
@file:JvmName("NotificationItemKt")

package li.yapp.sdk.features.notification.domain.entity

fun List<NotificationItem>.findByFcmId(fcmId: FcmId): NotificationItem? {
    return firstOrNull { it.fcmId == fcmId }
        ?.takeIf { it.isValid() }
}
