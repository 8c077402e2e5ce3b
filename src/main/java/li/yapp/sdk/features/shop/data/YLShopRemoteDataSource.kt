/*
 * Fetches shop detail and shop list layouts from the service for an item URL and a query map, and
 * wraps each response with cacheableData into a Cacheable.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.shop.data.api.YLShopDetailJSON
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.api.YLService

class YLShopRemoteDataSource(
    val service: YLService
) {
    companion object {}
    /**
     * PlainLayoutの場合は [Cacheable.data] は null になる
     */
    suspend fun requestDetailLayout(
        itemUrl: String,
        queries: Map<String, String>
    ): Cacheable<YLShopDetailJSON> = service.requestShopDetailLayout(itemUrl, queries).cacheableData()

    /**
     * Follows the same path as the detail request, passing the queries map to the service
     * unchanged.
     */
    suspend fun requestListLayout(
        itemUrl: String,
        queries: Map<String, String>
    ): Cacheable<YLShopJSON> = service.requestShopListLayout(itemUrl, queries).cacheableData()
}
