/*
 * Wraps the remote service calls in two result styles. Query-parameter and product-detail requests
 * turn any thrown exception into a failed Result. Appearance and product-list requests pass the
 * service response through cacheableData without catching, so their errors propagate to the
 * caller.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.valvilia.data.api.AppearanceResponse
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.model.api.YLService

class YLValviLiaRemoteDataSource(private val service: YLService) {

    suspend fun requestQueryParams(id: String): Result<QueryParamsResponse> {
        return runCatching {
            service.requestValviLiaQueryParams(id)
        }
    }

    suspend fun requestAppearance(
        appearanceId: String
    ): Cacheable<AppearanceResponse> {
        return service.requestValviLiaAppearance(appearanceId).cacheableData()
    }

    suspend fun requestProductList(
        path: String,
        queryString: String
    ): Cacheable<ProductListResponse> {
        // Joins the path and query with a literal '?', so queryString must already be encoded and
        // must not start with '?'; for example "items" and "page=2" give "items?page=2", and an
        // empty queryString leaves a trailing '?'.
        val pathWithQuery = "$path?$queryString"
        return service.requestValviLiaProductList(pathWithQuery).cacheableData()
    }

    suspend fun requestProductDetail(productItemId: String): Result<ProductResponse> {
        return runCatching {
            service.requestValviLiaProduct(productItemId)
        }
    }

    companion object
}
