package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.model.api.YLService

/**
 * Thin wrapper over YLService; coordinates are passed as strings unchanged, so any formatting or
 * validation must happen before this call.
 */
class CheckinRemoteDataSource(
    private val service: YLService
) {

    /**
     * @param shopId (顧客情報) チェックインするお店のid
     * @param locationLat (顧客情報) 顧客の緯度
     * @param locationLng (顧客情報) 顧客の経度
     */
    suspend fun checkin(
        shopId: String,
        locationLat: String,
        locationLng: String
    ): GPSCheckinJSON = service.checkin(shopId, locationLat, locationLng)
}
