package li.yapp.sdk.features.valvilia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ValviLiaSearchHistoryDao {
    /**
     * REPLACE overwrites any row with the same primary key, so saving a fetched row again with a
     * new updatedAt updates it instead of adding a copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateHistory(valviLiaSearchHistory: ValviLiaSearchHistory)

    @Query("SELECT * FROM ValviLiaSearchHistory WHERE keyword = :keyword LIMIT 1")
    suspend fun findHistoryWithKeyword(keyword: String): List<ValviLiaSearchHistory>

    /**
     * Returns the newest rows first by updated_at, at most limit of them.
     */
    @Query("SELECT * FROM ValviLiaSearchHistory ORDER BY updated_at DESC LIMIT :limit")
    suspend fun findLatestHistoriesOf(limit: Int): List<ValviLiaSearchHistory>

    @Query("DELETE FROM ValviLiaSearchHistory")
    suspend fun deleteAll()
}
