/*
 * Keeps search-bar keyword history per URL through the DAO and returns each outcome as a Result.
 * Any exception is first reported to New Relic as a handled exception, tagged with an error number
 * and the inputs, and then returned as Result.failure.
 */
package li.yapp.sdk.features.freelayout.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao

class SearchBarHistoryLocalDataSource(
    private val dao: SearchBarHistoryDao
) {

    suspend fun deleteAll(): Result<Unit> = try {
        dao.deleteAll()
        Result.success(Unit)
    } catch (e: Exception) {
        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-184"))
        Result.failure(e)
    }

    suspend fun find(url: String): Result<List<SearchBarHistory>> = try {
        Result.success(dao.getAllByUrl(url))
    } catch (e: Exception) {
        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-182", "data" to url))
        Result.failure(e)
    }

    suspend fun save(url: String, keyword: String): Result<Unit> = try {
        val existedHistories = dao.getAllByUrlAndKeyword(url = url, keyword = keyword)
        // If the url and keyword pair already exists, it is deleted and inserted again, so
        // repeating a search does not add a second copy. Only the first match is removed.
        when {
            existedHistories.isNotEmpty() -> {
                dao.delete(existedHistories.first())
            }
            // This branch runs only when no duplicate was found. For example, with 20 stored rows
            // a new keyword calls deleteOldest, and the insert then brings the count back to 20.
            dao.getRecordCount() >= MAX_RECORDS -> {
                dao.deleteOldest()
            }
        }
        dao.insert(SearchBarHistory(url = url, keyword = keyword))
        Result.success(Unit)
    } catch (e: Exception) {
        NewRelic.recordHandledException(e, mapOf(
            "errorNo" to "202311-183",
            "data" to mapOf("url" to url, "keyword" to keyword)
        ))
        Result.failure(e)
    }

    companion object {
        // Once this many histories are stored, the oldest one is dropped before inserting
        private const val MAX_RECORDS = 20
    }
}
