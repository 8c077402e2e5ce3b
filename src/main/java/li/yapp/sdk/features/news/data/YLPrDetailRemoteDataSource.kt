/*
 * Wraps YLService calls for the news detail page so each returns a Result instead of throwing. The
 * layout fetch converts its response to Cacheable via cacheableData, and like and dislike send the
 * same LikeRequestBody shape.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.model.api.YLService

class YLPrDetailRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetchPrDetailLayout(
        pageId: String?,
        parameters: Map<String, String>?
    ): Result<Cacheable<YLPrJSON>> = runCatching {
        service.requestPrDetailLayout(
            pageId = pageId,
            parameters = parameters
        ).cacheableData()
    }

    suspend fun like(
        footPage: String?,
        variant: String?
    ): Result<Unit> = try {
        // footPage goes into the body's pageId. The response is discarded, so success only means
        // the call returned without throwing an Exception.
        service.requestPrLike(
            body = LikeRequestBody(
                pageId = footPage,
                variant = variant
            )
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun dislike(
        footPage: String?,
        variant: String?
    ): Result<Unit> = try {
        service.requestPrDislike(
            body = LikeRequestBody(
                pageId = footPage,
                variant = variant
            )
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object
}
