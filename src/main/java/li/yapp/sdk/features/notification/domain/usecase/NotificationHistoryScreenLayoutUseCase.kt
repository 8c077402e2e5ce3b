/*
 * Builds the notification history screen layout by running a notification sync and, for a
 * non-empty screen id, a tab name lookup at the same time. A sync failure is reported before a tab
 * name failure. On success the synced screen id and the optional tab name are combined into a
 * Cacheable layout.
 */
package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.repository.NotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenLayout

class NotificationHistoryScreenLayoutUseCase internal constructor(
    private val notificationRepository: NotificationRepository
) {
    suspend fun fetchLayout(
        screenId: String
    ): Result<Cacheable<NotificationScreenLayout>> = coroutineScope {
        // Both calls start before either is awaited, so they run in parallel; an exception thrown
        // by either one cancels the other and propagates out of coroutineScope.
        val notificationDataDeferred = async { notificationRepository.sync() }
        val tabNameDeferred = async {
            // An empty screen id skips the lookup and gives a successful null, which leaves the
            // layout's tabName null.
            if (screenId.isNotEmpty()) {
                notificationRepository.findTabName(screenId)
            } else {
                Result.success(null)
            }
        }

        val notificationManagerResult = notificationDataDeferred.await()
        val tabNameResult = tabNameDeferred.await()

        if (notificationManagerResult.isFailure) {
            // map on a failed Result returns that same failure without running the lambda, so the
            // throw is never reached and the call only changes the Result's type.
            return@coroutineScope notificationManagerResult.map {
                throw IllegalStateException("NotificationRepository.sync()の結果が想定外")
            }
        }
        if (tabNameResult.isFailure) {
            return@coroutineScope tabNameResult.map {
                throw IllegalStateException("NotificationRepository.findTabName()の結果が想定外")
            }
        }

        val notificationData = notificationManagerResult.getOrThrow()
        val tabName = tabNameResult.getOrThrow()

        Result.success(
            notificationData.map {
                NotificationScreenLayout(
                    screenId = notificationData.get().screenId,
                    tabName = tabName?.get(),
                )
            }
        )
    }
}
