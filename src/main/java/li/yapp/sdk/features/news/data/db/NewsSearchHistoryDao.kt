/*
 * Room queries on the news search history table: add and remove rows, trim the oldest, clear all,
 * read rows by URL or by URL and title, and count them.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NewsSearchHistoryDao {
    @Insert
    suspend fun insert(newsSearchHistory: NewsSearchHistory)

    @Delete
    suspend fun delete(newsSearchHistory: NewsSearchHistory)

    /**
     * Oldest is the lowest id; on an empty table the subquery finds nothing and no row is deleted.
     */
    @Query("DELETE FROM NewsSearchHistory WHERE id = (SELECT id FROM NewsSearchHistory ORDER BY id ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("DELETE FROM NewsSearchHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url")
    suspend fun getAllByUrl(url: String): List<NewsSearchHistory>

    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url AND title = :title")
    suspend fun getAllByUrlAndTitle(url: String, title: String): List<NewsSearchHistory>

    @Query("SELECT count(*) FROM NewsSearchHistory")
    suspend fun getRecordCount(): Int
}
