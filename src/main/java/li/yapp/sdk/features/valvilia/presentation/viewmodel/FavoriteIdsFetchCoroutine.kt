/*
 * Fetches favorite ids as a cacheable list by delegating straight to favoriteUseCase.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import li.yapp.sdk.core.domain.util.Cacheable

suspend fun FavoriteIdsFetchCoroutine(model: YLValviLiaDetailViewModel): Result<Cacheable<List<String>>> {
    return model.favoriteUseCase.getFavoriteIds()
}
