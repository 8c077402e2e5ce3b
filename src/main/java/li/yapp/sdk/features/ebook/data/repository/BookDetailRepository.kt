/*
 * Wraps the remote book detail fetch in a Result. Any exception thrown by the data source comes
 * back as a failure instead of propagating to the caller.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource

internal class BookDetailRepository(private val remoteDataSource: BookDetailRemoteDataSource) {

    suspend fun fetchBookDetailJSON(bookId: String, bookSku: String): Result<Cacheable<YLBookDetailJSON>> {
        return runCatching {
            remoteDataSource.fetchBookDetailJSON(bookId, bookSku)
        }
    }
}
