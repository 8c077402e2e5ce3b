/*
 * Bundles one screen's notification history and geo-push settings as item lists.
 */
package li.yapp.sdk.features.notification.domain.entity

data class NotificationData(
    val screenId: NotificationScreenId,
    val notificationHistory: List<NotificationItem>,
    val geoPushSettings: List<NotificationItem>
)
