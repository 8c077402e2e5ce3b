/*
 * Hands a book detail request for a username and book id straight to the repository and returns
 * its Result unchanged.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository

internal class BookDetailUseCase(private val repository: BookDetailRepository) {

    /**
     * Nothing is caught here, so any exception the repository throws reaches the caller.
     */
    suspend fun fetchBookDetailJSON(username: String, bookId: String): Result<Cacheable<YLBookDetailJSON>> =
        repository.fetchBookDetailJSON(username, bookId)
}
