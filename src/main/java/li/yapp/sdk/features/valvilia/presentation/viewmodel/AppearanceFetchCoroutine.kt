/*
 * Loads the detail-view appearance for the view model. It uses the in-memory cachedAppearance
 * first, and otherwise asks appearanceUseCase with the shop and app codes and keeps only the
 * detailView part of the result.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance

suspend fun AppearanceFetchCoroutine(model: YLValviLiaDetailViewModel): Result<Cacheable<DetailViewAppearance>> {
    // キャッシュから取得
    val cache = model.cachedAppearance
    if (cache != null) {
        return Result.success(
            Cacheable.valueOf(
                cache
            )
        )
    }

    val appearanceResult =
        model.appearanceUseCase.get(model.shopCode, model.appCode)
    val detailViewAppearance = appearanceResult.getOrNull()?.get()?.detailView
    // A failed fetch and a successful fetch without detailView both return failure, keeping the
    // fetch's own exception when there is one.
    if (detailViewAppearance == null) {
        return Result.failure(appearanceResult.exceptionOrNull() ?: Exception("DetailView is null."))
    } else {
        return appearanceResult.map { cachableAppearance ->
            cachableAppearance.map { detailViewAppearance }
        }
    }
}
