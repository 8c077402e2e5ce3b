/*
 * Converts the data source's stored reading state into the BookLocalState domain entity and back,
 * passing id, hash and initial position through unchanged.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState

class BookReaderLocalStateRepository(
    private val dataStore: BookReaderDataStoreDataSource
) {
    /**
     * Returns null when the data source has no state for the id.
     */
    suspend fun getStartPosition(id: String): BookLocalState? {
        return dataStore.localState(id)?.let {
            BookLocalState(it.id, it.hash, it.initialPosition)
        }
    }

    suspend fun insertStartPosition(state: BookLocalState) {
        dataStore.insertLocalState(state.id, state.hash, state.initialPosition)
    }

    suspend fun updateStartPosition(state: BookLocalState) {
        dataStore.updateLocalState(state.id, state.hash, state.initialPosition)
    }
}
