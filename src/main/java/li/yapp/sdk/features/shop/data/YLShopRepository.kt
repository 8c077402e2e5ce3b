/*
 * Wraps the shop data source's detail and list layout requests so each returns a Result, holding
 * the Cacheable on success or the thrown error on failure.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON

class YLShopRepository(
    val remoteDataSource: YLShopRemoteDataSource
) {
    suspend fun reloadDetailData(
        itemUrl: String,
        queries: Map<String, String>
    ): Result<Cacheable<YLShopDetailJSON>> {
        // Catches Throwable rather than only Exception, so Errors raised during the request also
        // come back as Result.failure.
        return try {
            val data = remoteDataSource.requestDetailLayout(itemUrl, queries)
            Result.success(data)

        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    suspend fun reloadListData(itemUrl: String, queries: Map<String, String>): Result<Cacheable<YLShopJSON>> {
        return try {
            val data = remoteDataSource.requestListLayout(itemUrl, queries)
            Result.success(data)

        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

}
