/*
 * Wraps the news search-history DAO so that each operation returns a Result instead of throwing.
 * Entries are matched by url and title. Saving first removes an existing entry with the same url
 * and title, or trims the oldest entry once the store holds 20 or more, and then inserts. Failures
 * in save and deleteAll are also reported to NewRelic with an error number.
 */
package li.yapp.sdk.features.news.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao

/**
 * PR for iOS新着用の検索履歴データソース
 */
class YLDrasaTraHistoryLocalDataSource(
    private val dao: NewsSearchHistoryDao,
) {
    suspend fun find(url: String): Result<List<NewsSearchHistory>> = try {
        Result.success(dao.getAllByUrl(url))
    } catch (e: Exception) {
        Result.failure(e)
    }
    suspend fun save(
        url: String,
        title: String,
        imageUrl: String,
        link: String,
    ): Result<Unit> = try {
        // urlとtitleが両方一致するhistoryを削除し、今回の検索履歴をそのままinsertするため、
        dao.getAllByUrlAndTitle(url, title).firstOrNull()?.let { dao.delete(it) } ?: run {
            // そうではない場合で、すでにDBに20件以上あれば、最初のデータ（最も古い）を削除する。
            val currentRecordCount = dao.getRecordCount()
            // This check runs when no entry with this url and title was found. With exactly 20
            // stored, one entry is removed before the insert, so the total stays at 20.
            if (currentRecordCount >= 20) {
                dao.deleteOldest()
            }
        }
        dao.insert(
            NewsSearchHistory(
                url = url,
                title = title,
                imageUrl = imageUrl,
                link = link,
            )
        )
        Result.success(Unit)
    } catch (e: Exception) {
        // The failure is reported with all four values being saved attached, and is then returned
        // as a failed Result.
        NewRelic.recordHandledException(e, mapOf(
            "errorNo" to "202311-193",
            "data" to mapOf(
                "url" to url, "title" to title, "imageURL" to imageUrl, "link" to link))
        )
        Result.failure(e)
    }

    suspend fun delete(url: String, title: String): Result<Unit> = try {
        // If nothing matches the url and title, the method returns a NoSuchElementException
        // failure and does not call the DAO's delete.
        val targetSearchHistory = dao.getAllByUrlAndTitle(url, title).firstOrNull()
            ?: return Result.failure(NoSuchElementException("該当url・タイトルから履歴が取得できません"))
        dao.delete(targetSearchHistory)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
    suspend fun deleteAll(): Result<Unit> = try {
        dao.deleteAll()
        Result.success(Unit)
    } catch (e: Exception) {
        // Unlike find and delete, a failure here is also reported to NewRelic.
        NewRelic.recordHandledException(e, mapOf(
            "errorNo" to "202311-194"))
        Result.failure(e)
    }

    companion object
}
