/*
 * Forwards favorite operations to YLFavoriteRepository and returns each repository Result
 * unchanged; the only logic here is choosing between add and delete for a favorite flag.
 */
package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

class FavoriteUseCase internal constructor(
    private val repository: YLFavoriteRepository
) {
    suspend fun getFavoriteIds(): Result<Cacheable<List<String>>> = repository.getFavoriteIds()

    suspend fun setFavorite(entityId: String, isFavorite: Boolean): Result<Unit> {
        // A false flag removes entityId from favorites, and a true flag adds it.
        return if (!isFavorite) {
            repository.deleteFavorite(entityId)
        } else {
            repository.addFavorite(entityId)
        }
    }

    suspend fun getFavoriteLayout(url: String): Result<Cacheable<YLFavoriteJSON>> {
        return repository.getFavoriteLayout(url)
    }
}
