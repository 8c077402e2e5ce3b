/*
 * Fetches notification data from the remote service and narrows each response, through the
 * selector objects, to the part callers need.
 */
package li.yapp.sdk.features.notification.data.datasource

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.api.YLService

class NotificationRemoteDataSource(
    private val service: YLService,
) {
    suspend fun requestNotifications(): Cacheable<YLNotificationJSON.Feed> {
        return service.requestNotificationLayout()
            .cacheableData()
            .map(FeedSelector)
    }

    /**
     * Unlike requestNotifications, a failure in the call or in the mapping comes back as a failed
     * Result instead of being thrown.
     */
    suspend fun requestTabName(scheme: String): Result<Cacheable<String>> {
        return runCatching { service.requestNotificationName(scheme) }
            .mapCatching { it.cacheableData().map(TabNameSelector) }
    }

    companion object
}
