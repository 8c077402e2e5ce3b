/*
 * Wraps YLService calls for favorites: adding and deleting by id, and fetching the favorite ids
 * and a favorite layout. Add and delete throw on an unsuccessful response. The id fetch returns a
 * Result and records failures to NewRelic, while the layout fetch lets exceptions propagate.
 */
package li.yapp.sdk.features.favorite.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.model.api.YLService

internal class YLFavoriteRemoteDataSource(
    private val service: YLService,
    private val gson: Gson
) {
    suspend fun addFavorite(id: String) {
        service.postFavorite(id).successBodyOrThrow()
    }

    suspend fun deleteFavorite(id: String) {
        service.deleteFavorite(id).successBodyOrThrow()
    }

    suspend fun requestFavoriteIds(): Result<Cacheable<List<String>>> {
        return runCatching {
            service.requestFavoriteIds().cacheableData()
                .map { responseBody ->
                    if (responseBody.isEmpty()) emptyList()
                    else {
                        // The body is a JSON object whose keys are the favorite ids
                        val deserializedFavoriteIds = gson.fromJson<Map<String, Boolean>>(
                            responseBody,
                            object : TypeToken<Map<String, Boolean>>() {}.type
                        )
                        // Map values are ignored, so a body like {"a":true,"b":false} gives
                        // ["a","b"].
                        deserializedFavoriteIds.keys.toList()
                    }
                }

        }.onFailure {
            // The failure is recorded and still returned inside the Result.
            NewRelic.recordHandledException(it, mapOf("errorNo" to "202311-171"))
        }
    }

    suspend fun requestFavoriteLayout(layoutId: String): Cacheable<YLFavoriteJSON> =
        service.requestFavoriteLayout(layoutId).cacheableData()
}
