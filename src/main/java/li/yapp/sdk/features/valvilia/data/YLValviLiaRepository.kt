/*
 * Wraps the remote data source's valvilia requests so callers get Result values. getAppearance and
 * searchProducts catch any Throwable into a failure. getQueryParams narrows a successful response
 * to its queryparams field. getProductDetail hands the data source's Result back unchanged.
 * Appearance data is turned into the domain entity by the appearance mapper while staying inside
 * its Cacheable wrapper.
 */
package li.yapp.sdk.features.valvilia.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.valvilia.data.api.ProductListResponse
import li.yapp.sdk.features.valvilia.data.api.ProductResponse
import li.yapp.sdk.features.valvilia.data.api.QueryParamsResponse
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * Builds valvilia endpoint URLs under "$host/api/v1.1/tab/valvilia/$tabBarId" and passes results
 * on as Result values. The path parts are put in as given, with no encoding.
 */
class YLValviLiaRepository(
    private val remoteDataSource: YLValviLiaRemoteDataSource,
    private val appearanceMapper: AppearanceMapper
) {
    companion object {
        /**
         * Path segment that only the product detail URL uses, placed between the tab id and the
         * product id.
         */
        const val REQUEST_PRODUCT_PATH = "product"
    }

    suspend fun getAppearance(host: String, tabBarId: String): Result<Cacheable<Appearance>> {
        val url = "$host/api/v1.1/tab/valvilia/$tabBarId/appearance"

        return try {
            val response = remoteDataSource.requestAppearance(url)

            // The mapper runs on the Cacheable's content, so whatever cache information the
            // response carries stays attached to the mapped Appearance.
            Result.success(response.map { appearanceMapper.mapToEntity(it) })
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getProductDetail(host: String, tabBarId: String, productId: String): Result<ProductResponse> {
        val url = "$host/api/v1.1/tab/valvilia/$tabBarId/$REQUEST_PRODUCT_PATH/$productId"
        // No try here: the Result comes straight from the data source, so anything it throws
        // reaches the caller.
        return remoteDataSource.requestProductDetail(url)
    }

    suspend fun getQueryParams(host: String, tabBarId: String): Result<QueryParamInfo> {
        val url = "$host/api/v1.1/tab/valvilia/$tabBarId/queryparams/v3"
        // A failure passes through unchanged; on success only the queryparams part of the response
        // is kept.
        return remoteDataSource.requestQueryParams(url).map { it.queryparams }
    }

    suspend fun searchProducts(host: String, tabBarId: String, query: String): Result<Cacheable<ProductListResponse>> {
        // The search query is not in the URL but goes to the data source as its own argument.
        val url = "$host/api/v1.1/tab/valvilia/$tabBarId/products"

        return try {
            Result.success(
                remoteDataSource.requestProductList(url, query)
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
