/*
 * Forwards settings fetches to the remote data source and turns any exception thrown there into a
 * failed Result.
 */
package li.yapp.sdk.features.point1.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.api.YLMypageJSON

class PointCard1Repository(
    private val remoteDataSource: PointCard1RemoteDataSource
) {
    suspend fun fetchSettingsJSON(cacheableURL: String): Result<Cacheable<YLMypageJSON>> =
        runCatching {
            remoteDataSource.fetchSettingsJSON(cacheableURL)
        }
}
