/*
 * Stores and looks up when a notification item was marked read, as a timestamp in YLDefaultManager
 * keyed by a type string and an id key. setReadItem writes the current time under the
 * id-plus-publish-time key. getLastReadTime reads that key and falls back to the bare-id key.
 * isReadItem treats any nonzero time as read. All public methods run on the IO dispatcher.
 */
package li.yapp.sdk.features.notification.data.datasource

import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

class ReadNotificationLocalDataSource(
    private val defaultManager: YLDefaultManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend fun isReadItem(item: NotificationItem): Result<Boolean> = withContext(ioDispatcher) {
        runCatching {
            // Any exception thrown here becomes a failed Result instead of propagating.
            getLastReadTime(item) != 0L
        }.onFailure {
            NewRelic.recordHandledException(
                it,
                mapOf(
                    "errorNo" to "202311-200",
                    "data" to mapOf(
                        "id" to item.id,
                        "type" to getPreferenceType(item)
                    )
                )
            )
        }
    }

    suspend fun setReadItem(item: NotificationItem): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            // When the id is empty, nothing is stored and the Result is still a success.
            if (item.id.isNotEmpty()) {
                defaultManager.setLastNotificationTime(
                    getPreferenceType(item),
                    getPreferenceIdV2(item),
                    System.currentTimeMillis()
                )
            }
        }.onFailure {
            NewRelic.recordHandledException(
                it,
                mapOf(
                    "errorNo" to "202311-201",
                    "data" to mapOf(
                        "id" to item.id,
                        "type" to getPreferenceType(item)
                    )
                )
            )
        }
    }

    suspend fun getLastReadTime(item: NotificationItem): Long = withContext(ioDispatcher) {
        val defaultType = getPreferenceType(item)
        defaultManager.getLastNotificationTime(defaultType, getPreferenceIdV2(item)).let {
            // Only a positive time from the newer key is used; zero or a negative value falls
            // through to the bare-id lookup.
            if (it > 0) return@withContext it
        }
        // Fall back to the older key that only holds the item id
        defaultManager.getLastNotificationTime(defaultType, getPreferenceIdV1(item)).let {
            return@withContext it
        }
    }

    private fun getPreferenceIdV1(item: NotificationItem): String = item.id

    // Key made of the item id and its publish time
    private fun getPreferenceIdV2(item: NotificationItem): String =
        "${item.id}_${item.publishedDate?.time ?: 0L}"

    private fun getPreferenceType(item: NotificationItem): String = when (item.type) {
        NotificationItem.Type.PUSH -> "push"
        NotificationItem.Type.GEO_FENCE -> "geofence"
    }

    companion object {
        const val TAG = "ReadNotificationLocalDataSource"
    }
}
