/*
 * Fetches point card settings for a cacheable URL from the API service and passes the response
 * through cacheableData before returning it.
 */
package li.yapp.sdk.features.point1.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.model.api.YLService

class PointCard1RemoteDataSource(
    private val apiService: YLService,
) {

    suspend fun fetchSettingsJSON(cacheableURL: String): Cacheable<YLMypageJSON> =
        apiService.requestPointCard1(cacheableURL).cacheableData()

}
