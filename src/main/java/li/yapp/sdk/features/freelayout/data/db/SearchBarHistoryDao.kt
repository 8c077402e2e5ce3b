/*
 * Room DAO for the searchBarHistory table: suspend functions insert or delete rows, trim the
 * oldest row, and query by URL or by URL plus keyword.
 */
package li.yapp.sdk.features.freelayout.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SearchBarHistoryDao {
    @Insert
    suspend fun insert(searchBarHistory: SearchBarHistory)

    @Delete
    suspend fun delete(searchBarHistory: SearchBarHistory)

    /**
     * Removes the single row with the smallest id; on an empty table the subquery yields no id, so
     * nothing is deleted.
     */
    @Query("DELETE FROM searchBarHistory WHERE id = (SELECT id FROM searchBarHistory ORDER BY id ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("DELETE FROM searchBarHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM searchBarHistory WHERE url = :url")
    suspend fun getAllByUrl(url: String): List<SearchBarHistory>

    @Query("SELECT * FROM searchBarHistory WHERE url = :url AND keyword = :keyword")
    suspend fun getAllByUrlAndKeyword(url: String, keyword: String): List<SearchBarHistory>

    @Query("SELECT count(*) FROM searchBarHistory")
    suspend fun getRecordCount(): Int
}
