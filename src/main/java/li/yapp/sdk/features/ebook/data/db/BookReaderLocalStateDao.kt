/*
 * Room DAO for the BookReaderLocalState table, where rows are looked up, inserted and updated by
 * the book id string rather than by the localId primary key.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BookReaderLocalStateDao {

    // 一番最初に見つかった1つを返す
    @Query("SELECT * FROM BookReaderLocalState WHERE id = :id LIMIT 1")
    suspend fun bookLocalState(id: String): List<BookReaderLocalState>

    /**
     * Binds the localId argument into the initialPosition column, and the localId column itself is
     * not supplied in this insert.
     */
    @Query("INSERT INTO BookReaderLocalState (id, hash, initialPosition) VALUES (:id, :hash, :localId)")
    suspend fun insertBookLocalState(id: String, hash: Long, localId: String)

    /**
     * Changes every row with the given id, and when no row matches nothing is written.
     */
    @Query("UPDATE BookReaderLocalState SET initialPosition = :localId, hash = :hash WHERE id = :id")
    suspend fun updateBookLocalState(id: String, hash: Long, localId: String)
}
