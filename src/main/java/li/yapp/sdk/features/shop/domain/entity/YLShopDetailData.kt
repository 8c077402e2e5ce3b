/*
 * Holds the data for one shop's detail view, with a companion factory that builds it from a
 * YLShopCell. The factory copies the fields the cell shares with this class. The detail-only
 * lists, the screen analytics and the map marker are left at their defaults. A few fields are var
 * so callers can update favourite state, distance, analytics and marker later.
 */
package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import com.google.android.gms.maps.model.Marker

/**
 * The defaults let a value be built from only some fields. isFavorite, locationDistance,
 * analyticsScreen, analyticsEvent and marker are var, so they can change on an existing instance,
 * while the lists and colours stay fixed.
 */
data class YLShopDetailData(
    val id: String = "",
    val name: String = "",
    val summary: String = "",
    val description: String = "",
    val address: String = "",
    val tags: List<YLShopCell.YLShopTag> = ArrayList(),
    val showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    var locationDistance: LocationDistance? = null,
    val link: YLLink = YLLink(),
    val cells: List<YLShopJSON.Entry> = ArrayList(),
    val images: List<YLLink> = ArrayList(),
    val buttons: List<YLBioJSON.Entry> = ArrayList(),
    var analyticsScreen: YLAnalyticsScreen? = null,
    var analyticsEvent: YLAnalyticsEvent? = null,
    val designConfig: DesignConfig = DesignConfig(),
    var marker: Marker? = null
) {

    /**
     * Holds ten colour values as Ints, each 0 unless given. convertCell copies all ten from the
     * cell's own design config.
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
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


    companion object {
        fun convertCell(shopCell: YLShopCell): YLShopDetailData {
            // The first eleven arguments are positional and must stay in constructor order.
            // Several are Strings, so swapping name and summary, for example, would still compile.
            // cells, buttons, analyticsScreen and marker are not passed and keep their defaults:
            // two empty lists and two nulls.
            return YLShopDetailData(
                shopCell.id,
                shopCell.name,
                shopCell.summary,
                shopCell.description,
                shopCell.address,
                shopCell.tags,
                shopCell.showFavorite,
                shopCell.isFavorite,
                shopCell.latLng,
                shopCell.locationDistance,
                shopCell.link,
                images = shopCell.images,
                analyticsEvent = shopCell.event,
                designConfig = DesignConfig(
                    contentBackgroundColor = shopCell.designConfig.contentBackgroundColor,
                    detailBackgroundColor = shopCell.designConfig.detailBackgroundColor,
                    detailNameColor = shopCell.designConfig.detailNameColor,
                    detailAddressColor = shopCell.designConfig.detailAddressColor,
                    detailDescriptionColor = shopCell.designConfig.detailDescriptionColor,
                    detailDistanceColor = shopCell.designConfig.detailDistanceColor,
                    detailButtonColor = shopCell.designConfig.detailButtonColor,
                    detailButtonImageColor = shopCell.designConfig.detailButtonImageColor,
                    detailButtonTextColor = shopCell.designConfig.detailButtonTextColor,
                    detailSlideBarColor = shopCell.designConfig.detailSlideBarColor
                )
            )
        }
    }
}
