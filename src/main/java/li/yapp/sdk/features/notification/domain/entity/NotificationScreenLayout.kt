/*
 * Pairs a notification screen's id with an optional tab name.
 */
package li.yapp.sdk.features.notification.domain.entity

data class NotificationScreenLayout(
    val screenId: NotificationScreenId,
    val tabName: String?
)
