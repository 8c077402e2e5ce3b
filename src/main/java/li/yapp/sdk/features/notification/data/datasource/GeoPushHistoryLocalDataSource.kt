/*
 * Keeps a local SQLite history of notification entries in the notifications table, storing each
 * entry as Gson JSON beside its entry_id and save time. saveItem adds entries and trims the table,
 * sync removes rows whose entry_id is absent from the server feed, and getItems prunes old entries
 * before returning the rest. Each operation opens its own YLNotificationLog handle and closes it
 * with use. Deletes match the id column, so the private helpers pass row ids, not entry ids.
 */
package li.yapp.sdk.features.notification.data.datasource

import android.app.Application
import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.db.YLNotificationLog
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import java.util.Calendar

@Instrumented
open class GeoPushHistoryLocalDataSource(
    private val application: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        private const val TAG = "GeoPushHistoryLocalDataSource"

        /**
         * Row count that triggers trimming in saveItem; NUM_COUNT_AFTER_DELETE is how many of the
         * newest rows survive it.
         */
        private const val MAX_COUNT = 200
        private const val NUM_COUNT_AFTER_DELETE = 100
    }

    /**
     * Deletes rows whose entry's own updated time lies more than 180 days before now, judged by
     * the entry and not the updated_at column; entries with no updated value are kept. Example: an
     * entry updated 200 days ago falls before the border, so its row id goes to
     * removeDatabaseItems.
     */
    private suspend fun removeExpiredItems() {
        getAllDatabaseItemsWithUpdateAt().mapNotNull { (key, entry) ->
                val calUpdatedAt = Calendar.getInstance().apply {
                    time = entry.updated ?: return@mapNotNull null
                }
                val calBorder = Calendar.getInstance().apply { add(
                    Calendar.DATE, -180
                )}
                return@mapNotNull key.takeIf { calUpdatedAt.before(calBorder) }
            }.toSet()
                .let { removeDatabaseItems(it) }
    }

    /**
     * アイテムの保存
     * 保存している数が最大値か否かでアルゴリズムを分けているが、これは保存時に常に走る点で問題がある
     */
    fun saveItem(notificationItem: NotificationItem){
        YLNotificationLog(application).writableDatabase.use {
            it.rawQuery("select count(id) from notifications limit $MAX_COUNT", null).use { cursor ->
                cursor.moveToLast()
                // Trimming runs only when the count equals 200 exactly; the delete keeps the 100
                // rows with the highest ids, so a full table drops to 100 rows and holds 101 after
                // the insert below.
                if (cursor.getInt(0) == MAX_COUNT) {
                    // limit最大数に達した場合は古いデータを数件delete
                    it.execSQL("delete from notifications where id not in (select id from notifications order by id DESC LIMIT $NUM_COUNT_AFTER_DELETE);")
                }
            }
            // Counts rows that already hold this entry_id, so the same notification is not stored
            // twice.
            val isData = it.query("notifications", arrayOf("count(id)"), "entry_id=?",
                arrayOf(notificationItem.id), null, null, null).use { data ->
                data.moveToLast()
                data.getInt(0) != 0
            }
            if (!isData) {
                // すでにデータ「ない」場合のみinsert
                it.insert("notifications", null, ContentValues().apply {
                    put("entry", YLGsonUtil.gson().toJson(notificationItem.entry))
                    put("entry_id", notificationItem.id)
                    put("updated_at", YLISO8601Date.currentString())
                })
            }
        }
    }

    /**
     * 最新のデータとdatabaseのデータを比較して、
     * サーバーから取得した最新データに無い場合にアイテムを削除を行う
     */
    suspend fun sync(feeds: List<YLNotificationJSON.Entry>) {
        val databaseItems = getDatabaseItems()
        buildSet {
            databaseItems.forEach {
                // A row is stale when no feed entry has its entry_id; with an empty feeds list
                // every stored row is removed.
                val isUnavailable = feeds.all { feed -> it.key != feed.id }
                if (isUnavailable) {
                    add(it.value)
                }
            }
        }.also {
            removeDatabaseItems(it)
        }
    }

    suspend fun getItems(): List<YLNotificationJSON.Entry> {
        removeExpiredItems()
        // Pruning runs first, so the returned entries exclude those already past the 180-day
        // border.
        return getAllDatabaseItemsWithUpdateAt().values.toList()
    }

    // 行IDをキーにして保存済みのエントリを読み込む
    private suspend fun getAllDatabaseItemsWithUpdateAt(): Map<String, YLNotificationJSON.Entry> =
        withContext(ioDispatcher) {
            YLNotificationLog(application).readableDatabase.use { db ->
                db.query("notifications", arrayOf("id", "entry"), null, null, null, null, null).use { cursor ->
                    buildMap {
                        // Rows whose JSON parses to null are left out of the map.
                        while (cursor.moveToNext()) {
                            YLGsonUtil.gson()
                                .fromJson(cursor.getString(1), YLNotificationJSON.Entry::class.java)
                                ?.let { put(cursor.getString(0), it) }
                        }
                    }
                }
            }
        }

    // entry_idをキー、行IDを値にして読み込む
    private suspend fun getDatabaseItems(): Map<String, String> =
        withContext(ioDispatcher) {
            YLNotificationLog(application).readableDatabase.use { db ->
                db.query("notifications", arrayOf("entry_id", "id"), null, null, null, null, null).use { cursor ->
                    buildMap {
                        while (cursor.moveToNext()) {
                            // If two rows share an entry_id, the map keeps the id of the row read
                            // later.
                            put(cursor.getString(0), cursor.getString(1))
                        }
                    }
                }
            }
        }

    // 指定した行IDのアイテムを削除
    private suspend fun removeDatabaseItems(ids: Set<String>) {
        withContext(ioDispatcher) {
            YLNotificationLog(application).writableDatabase.use { db ->
                ids.forEach { id ->
                    db.delete("notifications", "id=?", arrayOf(id))
                }
            }
        }
    }
}
