/*
 * Forwards read-state operations for notification items to ReadNotificationRepository unchanged
 * and adds no logic of its own.
 */
package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

class ReadNotificationUseCase internal constructor(
    private val readNotificationRepository: ReadNotificationRepository
) {
    suspend fun setReadItem(
        item: NotificationItem
    ): Result<Unit> {
        return readNotificationRepository.setReadItem(item)
    }

    suspend fun isReadItem(
        item: NotificationItem
    ): Result<Boolean> {
        return readNotificationRepository.isReadItem(item)
    }

    /**
     * Unlike the other two methods, this returns a bare nullable Long rather than a Result.
     */
    suspend fun getLastReadTime(item: NotificationItem): Long? {
        return readNotificationRepository.getLastReadTime(item)
    }
}
