/*
 * Requests PDF.js page data for a book id from the repository and wraps the outcome in a Result.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

internal class PdfJsReaderUseCase(private val repository: BookPdfJsReaderRepository) {

    /**
     * runCatching turns any thrown exception, coroutine cancellation included, into a failed
     * Result.
     */
    suspend fun requestBookPages(dataId: String): Result<Cacheable<PdfJsData>> = runCatching {
        repository.requestBookDataForPdfJs(dataId)
    }
}
