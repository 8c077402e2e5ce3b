/*
 * Fetches a bio layout from the service and wraps the response as cacheable data. Any thrown error
 * becomes a failed Result instead of propagating to the caller.
 */
package li.yapp.sdk.features.freelayout

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLBioRemoteDataSource(private val service: YLService) {

    suspend fun requestLayout(href: String, queryMap: Map<String, String>): Result<Cacheable<YLBioJSON>> {
        return try {
            Result.success(service.requestBioLayout(href, queryMap).cacheableData())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
