package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.shop.data.CheckinRepository
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import javax.inject.Inject

/**
 * チェックインを取得するユースケース
 *
 */
class CheckinUseCase @Inject constructor(private val repository: CheckinRepository) {
    /**
     * 店舗IDと位置情報でチェックインを行う
     */
    suspend fun checkin(shopId: String, latitude: Double, longitude: Double): Result<List<CheckinShopData>> =
        repository.checkin(shopId, latitude.toString(), longitude.toString())

}
