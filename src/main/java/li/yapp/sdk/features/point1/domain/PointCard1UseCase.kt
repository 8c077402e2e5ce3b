/*
 * Domain entry point for point card settings that passes calls unchanged to the repository, so
 * failures arrive as a failed Result.
 */
package li.yapp.sdk.features.point1.domain

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.PointCard1Repository
import li.yapp.sdk.features.point1.data.api.YLMypageJSON

class PointCard1UseCase internal constructor(
    private val repository: PointCard1Repository,
) {
    suspend fun fetchSettingsJSON(cacheableURL: String): Result<Cacheable<YLMypageJSON>> =
        repository.fetchSettingsJSON(cacheableURL)
}
