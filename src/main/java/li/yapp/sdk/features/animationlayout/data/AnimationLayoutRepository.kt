/*
 * Repository for animation layout settings. It asks AnimationRemoteDataSource for the settings
 * JSON and turns the outcome into a Result.
 */
package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

internal class AnimationLayoutRepository(
    private val dataSource: AnimationRemoteDataSource
) {
    /**
     * Any exception thrown by the data source is caught by runCatching and returned as
     * Result.failure, so callers must check the Result.
     */
    suspend fun fetchSettingsJSON(
        layoutId: String,
        appId: String,
        language: String,
    ): Result<Cacheable<YLHomeJSON>> = runCatching {
        dataSource.fetchSettingsJSON(
            layoutId = layoutId,
            appId = appId,
            language = language,
        )
    }
}
