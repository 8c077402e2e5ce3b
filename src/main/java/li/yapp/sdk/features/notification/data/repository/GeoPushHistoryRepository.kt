/*
 * Saves a notification item by passing it straight to the geo push history local data source,
 * which is the only operation it offers.
 */
package li.yapp.sdk.features.notification.data.repository

import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

internal class GeoPushHistoryRepository(
    private val localDataSource: GeoPushHistoryLocalDataSource,
) {

    fun saveItem(notificationItem: NotificationItem) {
        localDataSource.saveItem(notificationItem)
    }

}
