/*
 * Checks a customer in at a shop: the remote data source sends the request, the mapper turns the
 * response into shop entities, and the outcome is returned as a Result.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

class CheckinRepository(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper
) {
    suspend fun checkin(
        shopId: String,
        locationLat: String,
        locationLng: String
    ): Result<List<CheckinShopData>> {
        // Any Exception from the network call or from the mapping becomes Result.failure, so
        // callers inspect the Result instead of catching.
        return try {
            val responseCheckin = remoteDataSource.checkin(shopId, locationLat, locationLng)
            Result.success(mapper.mapToEntity(responseCheckin))

        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
