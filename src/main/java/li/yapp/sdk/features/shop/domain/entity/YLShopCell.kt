package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * お店一覧の1件分のデータ。isFavorite と locationDistance は読み込み後に書き換えられる
 */
data class YLShopCell(
    val id: String = "",
    val name: String = "",
    val summary: String = "",
    val info: String = "",
    val prefecture: String = "",
    val address: String = "",
    val description: String = "",
    val tags: List<YLShopTag> = ArrayList(),
    val showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    val link: YLLink = YLLink(),
    val images: List<YLLink> = ArrayList(),
    val designConfig: DesignConfig = DesignConfig(),
    val event: YLAnalyticsEvent = YLAnalyticsEvent()
) {
    /** 現在地からの距離。位置情報が無いときは null */
    var locationDistance: LocationDistance? = null

    /** お店のタグ */
    data class YLShopTag(val title: String = "")

    /**
     * 一覧セルと、そこから開く詳細カードの色
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
        val backgroundColor: Int = 0,
        val nameColor: Int = 0,
        val addressColor: Int = 0,
        val descriptionColor: Int = 0,
        val favoriteColor: Int = 0,
        val borderColor: Int = 0,
        val detailBackgroundColor: Int = 0,
        val detailNameColor: Int = 0,
        val detailAddressColor: Int = 0,
        val detailDescriptionColor: Int = 0,
        val detailDistanceColor: Int = 0,
        val detailButtonColor: Int = 0,
        val detailButtonImageColor: Int = 0,
        val detailButtonTextColor: Int = 0,
        val detailSlideBarColor: Int = 0
    )
}
