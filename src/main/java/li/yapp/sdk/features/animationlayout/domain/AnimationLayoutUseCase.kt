/*
 * Use case that the animation layout feature calls to get its settings. It forwards to
 * AnimationLayoutRepository.
 */
package li.yapp.sdk.features.animationlayout.domain

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The class is public, but its internal constructor means only this module can create it.
 */
class AnimationLayoutUseCase internal constructor(
    private val repository: AnimationLayoutRepository
) {
    suspend fun fetchSettingsJSON(
        layoutId: String,
        appId: String,
        language: String,
    ): Result<Cacheable<YLHomeJSON>> {
        // The Result goes back as the repository made it, so a failure reaches the caller as a
        // value and is not rethrown.
        return repository.fetchSettingsJSON(
            layoutId = layoutId,
            appId = appId,
            language = language,
        )
    }
}
