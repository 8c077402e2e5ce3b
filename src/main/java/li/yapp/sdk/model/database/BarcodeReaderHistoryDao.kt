/*
 * Room DAO for barcode reader history. It inserts rows, deletes all of them or one by id, and
 * reads all rows or those with a given completion value.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BarcodeReaderHistoryDao {
    @Insert
    suspend fun save(history: YLBarcodeReaderHistory)

    @Query("DELETE FROM BarcodeReaderHistory")
    suspend fun deleteAll()

    @Query("DELETE FROM BarcodeReaderHistory WHERE id = :id")
    suspend fun delete(id: Int)

    /**
     * Results come newest id first. A null completion compares as "= NULL" in SQL and matches no
     * row.
     */
    @Query("SELECT * FROM BarcodeReaderHistory WHERE completion = :completion ORDER BY id DESC")
    suspend fun get(completion: String?): List<YLBarcodeReaderHistory>

    @Query("SELECT * FROM BarcodeReaderHistory")
    suspend fun getAll(): List<YLBarcodeReaderHistory>
}
