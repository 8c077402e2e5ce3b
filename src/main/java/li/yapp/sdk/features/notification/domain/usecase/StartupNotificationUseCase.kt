/*
 * Syncs the notification history and returns the entry matching a given FCM ID, or otherwise the
 * first valid push entry that is not yet read.
 */
package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.findByFcmId

internal class StartupNotificationUseCase(
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
) {
    suspend fun retrieve(fcmId: FcmId?): NotificationItem? {

        // A failed sync returns null before any lookup is tried.
        val list = notificationHistoryUseCase.sync().getOrNull()?.get()
            ?: return null
        // FCM ID で特定
        if (fcmId != null) {
           return  list.findByFcmId(fcmId)
        }

        val target = list.find { it.type == NotificationItem.Type.PUSH && it.isValid() } ?: return null

        // 既読は除外
        val isRead = readNotificationUseCase.isReadItem(target).getOrNull() ?: true
        if (isRead) return null

        return target
    }
}
