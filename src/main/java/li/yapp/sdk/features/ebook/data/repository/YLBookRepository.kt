/*
 * Fetches an e-book's layout from the remote data source and wraps it in a Result, so exceptions
 * come back as a failure instead of propagating.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource

/**
 * E-Bookのリポジトリ
 *
 * @property remoteDataSource e-book remote用データソース
 */
class YLBookRepository(
    private val remoteDataSource: BookRemoteDataSource,
) {
    /**
     * e-book レイアウトの取得処理
     *
     * @param bookId bookId:String ebookのID
     */
    suspend fun fetchBookLayout(bookId: String): Result<Cacheable<YLBookJSON>> = runCatching {
        remoteDataSource.fetchBookLayout(bookId)
    }

    companion object
}
