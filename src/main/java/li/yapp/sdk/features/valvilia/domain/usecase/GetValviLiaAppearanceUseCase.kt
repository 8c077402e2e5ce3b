/*
 * Fetches the screen appearance for a tab by passing baseUri to the repository as its host. The
 * Result and Cacheable wrapping is returned unchanged.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.domain.entity.appearance.Appearance

/**
 * ValviLia 画面のデザイン設定を取得する
 */
class GetValviLiaAppearanceUseCase(
    private val repository: YLValviLiaRepository,
) {
    suspend fun get(baseUri: String, tabBarId: String): Result<Cacheable<Appearance>> =
        repository.getAppearance(host = baseUri, tabBarId = tabBarId)
}
