/*
 * Fetches the detail of a book for a book id and item id from the API service and turns the
 * response into a Cacheable through cacheableData.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.model.api.YLService

class BookDetailRemoteDataSource(private val apiService: YLService) {
    suspend fun fetchBookDetailJSON(bookId: String, itemId: String): Cacheable<YLBookDetailJSON> =
        apiService.requestBookDetail(bookId, itemId).cacheableData()
}
