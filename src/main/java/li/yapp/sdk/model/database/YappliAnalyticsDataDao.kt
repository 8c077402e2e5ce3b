/*
 * Suspend operations on the queue of pending analytics rows. getData reads the oldest rows by id
 * up to a limit, delete removes one row, and deleteDataBefore prunes old rows.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface YappliAnalyticsDataDao {
    @Insert
    suspend fun insert(data: YappliAnalyticsData)

    @Query("SELECT * FROM YappliAnalyticsData ORDER BY id LIMIT :limit")
    suspend fun getData(limit: Int): List<YappliAnalyticsData>

    @Delete
    suspend fun delete(data: YappliAnalyticsData)

    /**
     * Timestamps are compared as text, not as dates.
     */
    @Query("DELETE FROM YappliAnalyticsData WHERE timestamp < :timestamp")
    suspend fun deleteDataBefore(timestamp: String)
}
