/*
 * Wraps the notification and geo push history repositories. observe streams the stored history,
 * and sync refreshes it and reduces the Cacheable data to its history list. getNotificationItem
 * searches the stored history first and falls back to a fresh sync.
 */
package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository
import li.yapp.sdk.features.notification.data.repository.NotificationRepository
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.findByFcmId

class NotificationHistoryUseCase internal constructor(
    private val notificationRepository: NotificationRepository,
    private val geoPushHistoryRepository: GeoPushHistoryRepository
) {
    /**
     * 通知履歴の変更を検知する
     */
    fun observe(): Flow<List<NotificationItem>> {
        return notificationRepository.observeHistory()
    }

    /**
     * 受け取った通知履歴を保存する
     */
    fun saveGeoPushHistory(notificationItem: NotificationItem) {
        geoPushHistoryRepository.saveItem(notificationItem)
    }

    /**
     * 通知履歴の更新。
     */
    suspend fun sync(): Result<Cacheable<List<NotificationItem>>> {
        // A sync failure is passed through with its original exception.
        val cacheableItem = notificationRepository.sync().getOrElse {
            return Result.failure(it)
        }
        return Result.success(cacheableItem.map { it.notificationHistory })
    }

    /**
     * FCM の id に対応する有効な通知。保持している履歴に無ければ履歴を更新してから探す
     */
    suspend fun getNotificationItem(fcmId: FcmId): NotificationItem? {
        // first() suspends until the stored history emits once; a sync runs only when that
        // snapshot lacks the id, and a failed sync yields null.
        return notificationRepository.observeHistory().first().findByFcmId(fcmId)
            ?: sync().getOrNull()?.get()?.findByFcmId(fcmId)
    }
}
