/*
 * Delegates read-state updates and queries for notification items to the local data source,
 * passing its results straight back to callers.
 */
package li.yapp.sdk.features.notification.data.repository

import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

internal class ReadNotificationRepository(
    private val localDataSource: ReadNotificationLocalDataSource
) {
    companion object {}

    suspend fun setReadItem(item: NotificationItem): Result<Unit> {
        return localDataSource.setReadItem(item)
    }

    suspend fun isReadItem(item: NotificationItem): Result<Boolean> {
        return localDataSource.isReadItem(item)
    }

    /**
     * Unlike the other two methods, this returns a bare Long instead of a Result.
     */
    suspend fun getLastReadTime(item: NotificationItem): Long {
        return localDataSource.getLastReadTime(item)
    }

}
