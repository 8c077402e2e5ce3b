/*
 * Turns the remote favorite operations into Result values so callers do not need to catch
 * exceptions. Add and delete failures are recorded to NewRelic together with the id. The layout
 * fetch converts exceptions to a failure without recording them. The id list is passed through
 * already wrapped.
 */
package li.yapp.sdk.features.favorite.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

internal class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource,
) {
    suspend fun addFavorite(id: String): Result<Unit> {
        return try {
            remoteDataSource.addFavorite(id)
            Result.success(Unit)
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-172", "data" to id))
            Result.failure(e)
        }
    }

    suspend fun deleteFavorite(id: String): Result<Unit> {
        return try {
            remoteDataSource.deleteFavorite(id)
            Result.success(Unit)
        } catch (e: Exception) {
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-173", "data" to id))
            Result.failure(e)
        }
    }

    suspend fun getFavoriteIds(): Result<Cacheable<List<String>>> {
        // There is no try here because the data source already catches and records failures for
        // this call.
        return remoteDataSource.requestFavoriteIds()
    }

    suspend fun getFavoriteLayout(layoutId: String): Result<Cacheable<YLFavoriteJSON>> {
        return try {
            // requestFavoriteLayout throws rather than returning a Result, so the wrapping happens
            // here.
            Result.success(remoteDataSource.requestFavoriteLayout(layoutId))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object
}
