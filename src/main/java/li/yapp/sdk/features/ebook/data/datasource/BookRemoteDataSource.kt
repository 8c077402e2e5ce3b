/*
 * Fetches the layout of a book by its id from the API service and returns it as a Cacheable
 * through cacheableData.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.model.api.YLService

/**
 * Book layout を取得する
 */
class BookRemoteDataSource(private val service: YLService) {

    suspend fun fetchBookLayout(bookId: String): Cacheable<YLBookJSON> = service.requestBookLayout(bookId).cacheableData()
}
