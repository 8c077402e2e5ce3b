/*
 * Fetches the notification feed, converts each entry to a NotificationItem, and publishes a
 * merged, newest-first history through a StateFlow. In sync, the raw entries are first synced into
 * the local geo push history, and the converted geofence items are handed to the geofence manager.
 * Local history entries are then read back, converted again and merged with the remote push items.
 * observeHistory exposes the same state that sync overwrites, so it stays empty until a sync
 * reaches the update. Failures are reported to New Relic and returned as a failed Result.
 */
package li.yapp.sdk.features.notification.data.repository

import android.content.Context
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.config.YLGeoFenceManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

internal class NotificationRepository(
    private val applicationContext: Context,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
    private val geoPushHistoryLocalDataSource: GeoPushHistoryLocalDataSource,
    private val geoFenceManager: YLGeoFenceManager,
) {
    companion object {}

    /**
     * Returns null for the ibeacon category so that mapNotNull drops those entries; a missing or
     * unknown category value becomes PUSH.
     */
    private fun toNotificationItem(entry: YLNotificationJSON.Entry): NotificationItem? {
        val id = entry.id
        val type = when (entry.category.getCategoryValue(applicationContext, "notification?type")) {
            "geofence" -> NotificationItem.Type.GEO_FENCE
            // iBeaconはnullにして除外させる
            "ibeacon" -> return null
            else -> NotificationItem.Type.PUSH
        }
        val endpoint = YLAPIUtil.endpoint(applicationContext)
        // Only geofence items get an icon URL, built from the API endpoint host; push items carry
        // an empty string.
        val iconSrc = when (type) {
            NotificationItem.Type.PUSH -> ""
            NotificationItem.Type.GEO_FENCE -> "https://${
                endpoint.host
            }/static/2x/icon/07-map-marker.png"
        }
        val title = entry.title
        val message = entry.summary
        val linkUrl: String = entry.content?.src ?: ""
        val validPublishDate = entry.updated
        // Uses the first link, or a default YLLink when the entry has none.
        val link = entry.link.let { if (it.isEmpty()) YLLink() else it[0] }
        val geoFenceRegionId: String =
            entry.category.getCategoryValue(applicationContext, "geofence?region") ?: ""
        // A relative ISO 8601 frequency yields its relative seconds, while an absolute date or a
        // missing value yields -1.
        val groupingSeconds = entry.category.getCategoryValue(applicationContext, "notification?frequency")?.let { frequency ->
            YLISO8601Date.parse(frequency).let { date ->
                // 日付指定の場合は指定されていないものとして扱う
                if (date.isRelative) {
                    date.relativeSeconds
                } else {
                    null
                }
            }
        } ?: -1

        // Only values that split into exactly two slash-separated parts, as in a start/end
        // interval, are parsed; a single value or three parts are skipped.
        val doNotDisturbPeriods =
            entry.category.getCategoryValues(applicationContext, "notification?do-not-disturb")
                .mapNotNull { periodString ->
                    val components = periodString.split("/")
                    if (components.size != 2) return@mapNotNull null


                    YLISO8601Date.parse(periodString)
                }

        return NotificationItem(
            id = id,
            type = type,
            iconUrl = iconSrc,
            validDate = validPublishDate,
            title = title,
            message = message,
            linkUrl = linkUrl,
            link = link,
            tags = entry.tags,
            geoFenceRegionId = geoFenceRegionId,
            groupingSeconds = groupingSeconds,
            doNotDisturbPeriods = doNotDisturbPeriods,
            entry = entry
        )
    }

    /**
     * Delegates to the remote source and leaves the history state untouched.
     */
    suspend fun findTabName(id: String): Result<Cacheable<String>> {
        return notificationRemoteDataSource.requestTabName(id)
    }


    private val historyState = MutableStateFlow<List<NotificationItem>>(emptyList())
    fun observeHistory(): StateFlow<List<NotificationItem>> = historyState.asStateFlow()
    suspend fun sync(): Result<Cacheable<NotificationData>> {
        try {
            val cacheableNotificationJson = notificationRemoteDataSource.requestNotifications()
            val notificationJson = cacheableNotificationJson.get()

            val notificationItems = notificationJson.entry.mapNotNull(::toNotificationItem)
            val updatePushFeedItems = notificationItems.filter { it.type == NotificationItem.Type.PUSH }
            val updateGeofenceFeedItems = notificationItems.filter { it.type == NotificationItem.Type.GEO_FENCE }

            // Runs before getItems below, so the local read reflects this sync.
            geoPushHistoryLocalDataSource.sync(notificationJson.entry)
            geoFenceManager.connectGeoFence(applicationContext, updateGeofenceFeedItems)

            val localGeoPushFeedItems =
                geoPushHistoryLocalDataSource.getItems().mapNotNull(::toNotificationItem)


            val currentPushFeedItemIds = updatePushFeedItems.map { it.id }.toSet()

            // If the remote push ids are {a, b} and the local items are a and c, only c survives,
            // so a is not listed twice; local items with empty ids are also dropped.
            val mergedGeoList = localGeoPushFeedItems.filter {
                it.id.isNotEmpty() && it.id !in currentPushFeedItemIds
            }

            // The comparator passes its arguments to compareValuesBy as (old, new), which sorts by
            // publishedDate descending; items without a date count as the epoch and sort last.
            val sortedList = (mergedGeoList + updatePushFeedItems)
                .sortedWith { new, old ->
                    compareValuesBy(old, new) { it.publishedDate ?: Date(0) }
                }


            historyState.value = sortedList


            // Maps the value of the cached response to NotificationData; geoPushSettings holds
            // only the geofence items from this response.
            return Result.success(
                cacheableNotificationJson.map {
                    NotificationData(
                        screenId = NotificationScreenId(notificationJson.id),

                        notificationHistory = sortedList,
                        geoPushSettings = updateGeofenceFeedItems,
                    )
                }
            )
        } catch (e: Exception) {
            // Any exception from fetching, converting or storing lands here, is reported with a
            // fixed errorNo attribute, and is returned as a failed Result.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-202"))
            return Result.failure(e)
        }
    }
}
