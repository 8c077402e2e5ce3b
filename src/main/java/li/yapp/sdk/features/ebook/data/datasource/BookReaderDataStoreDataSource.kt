/*
 * Saves and reads a reader's position for each book id through the DAO, storing the page number as
 * a string.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao

class BookReaderDataStoreDataSource(
    private val dao: BookReaderLocalStateDao,
) {

    suspend fun insertLocalState(bookId: String, location: Long, page: Int) {
        dao.insertBookLocalState(bookId, location, page.toString())
    }

    /**
     * Returns null when the DAO finds no record for the book id; if several are found, only the
     * first is used.
     */
    suspend fun localState(bookId: String) : BookReaderLocalState? {
        val list = dao.bookLocalState(bookId)
        //bookdbのレコードがユニークになっている前提
        return list.firstOrNull()
    }

    /**
     * Callers choose between insert and update themselves, because neither method checks whether a
     * record already exists.
     */
    suspend fun updateLocalState(bookId: String, location: Long, page: Int) {
        dao.updateBookLocalState(bookId, location, page.toString())
    }
}
