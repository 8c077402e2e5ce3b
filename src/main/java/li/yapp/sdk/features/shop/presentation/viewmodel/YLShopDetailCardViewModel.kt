/*
 * Backs a shop detail card. setCell copies a YLShopDetailData into LiveData fields that a bound
 * view observes; for full detail data it also stores images, cells and the analytics screen and
 * asks the callback to render them. The route button reads the latLng stored by setCell, so it
 * does nothing until data with coordinates has arrived. Colors are built once, from the first
 * data's design config, and published through designConfig. The visibility fields start hidden
 * except progress, which starts visible, and this class never changes them.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink

class YLShopDetailCardViewModel {
    companion object

    class DesignConfig {
        val contentBackgroundColor: MutableLiveData<Int> = MutableLiveData()
        val backgroundColor: MutableLiveData<Int> = MutableLiveData()
        val shopNameColor: MutableLiveData<Int> = MutableLiveData()
        val shopAddressColor: MutableLiveData<Int> = MutableLiveData()
        val shopDescriptionColor: MutableLiveData<Int> = MutableLiveData()
        val shopDistanceColor: MutableLiveData<Int> = MutableLiveData()
        val buttonColor: MutableLiveData<Int> = MutableLiveData()
        val buttonImageColor: MutableLiveData<Int> = MutableLiveData()
        val buttonTextColor: MutableLiveData<Int> = MutableLiveData()
        val slideBarColor: MutableLiveData<Int> = MutableLiveData()
    }

    interface CallBack {
        fun clickRouteButton(latLng: LatLng)
        fun render(images: List<YLLink>, cells: List<YLShopJSON.Entry>)
    }
    var location: Location? = null
    var isFavorite: Boolean = false
    var latLng: LatLng? = null
    var callBack: CallBack? = null

    var analyticsScreen: YLAnalyticsScreen? = null
    var analyticsEvent: YLAnalyticsEvent? = null


    /**
     * Does nothing when latLng is null or no callback is set; otherwise it hands the stored
     * coordinates to the callback.
     */
    fun clickRouteButton() {
        latLng?.let {
            callBack?.clickRouteButton(it)
        }
    }

    /**
     * isDetailData separates two kinds of call. A summary update refreshes only the text, favorite
     * and location fields. A full detail load also replaces images and cells and calls render.
     */
    fun setCell(data: YLShopDetailData, isDetailData: Boolean = false) {
        // Distance is recomputed only when the shop id changes, so repeated calls for the same
        // shop keep the earlier distance text.
        if (shopId != data.id) {
            val distance = data.locationDistance?.distanceString
            // Example: a distanceString of 1.2km becomes (1.2km), while null or empty gives an
            // empty string rather than empty parentheses.
            shopDistance.value = if (distance.isNullOrEmpty()) "" else "($distance)"
        }
        val detailDesignConfig = data.designConfig
        // The first call wins: once designConfig holds a value, later data with other colors
        // leaves it untouched. Every color field is filled before the object is posted, so
        // observers never see a half-built config.
        if (designConfig.value == null) {
            designConfig.value = DesignConfig().also {
                it.contentBackgroundColor.value = detailDesignConfig.contentBackgroundColor
                it.backgroundColor.value = detailDesignConfig.detailBackgroundColor
                it.shopNameColor.value = detailDesignConfig.detailNameColor
                it.shopAddressColor.value = detailDesignConfig.detailAddressColor
                it.shopDescriptionColor.value = detailDesignConfig.detailDescriptionColor
                it.shopDistanceColor.value = detailDesignConfig.detailDistanceColor
                it.buttonColor.value = detailDesignConfig.detailButtonColor
                it.buttonImageColor.value = detailDesignConfig.detailButtonImageColor
                it.buttonTextColor.value = detailDesignConfig.detailButtonTextColor
                it.slideBarColor.value = detailDesignConfig.detailSlideBarColor
            }
        }
        // Stored only after the distance check above, which has to compare against the previous
        // shop's id.
        shopId = data.id
        shopName.value = data.name
        shopSummary.value = data.summary
        shopAddress.value = data.address
        shopDescription.value = data.description
        showFavorite.value = if (data.showFavorite) View.VISIBLE else View.GONE
        isFavorite = data.isFavorite
        tags = data.tags
        latLng = data.latLng

        // Only a non-null event replaces the stored one, so data without an event keeps the
        // earlier analyticsEvent.
        data.analyticsEvent?.also { analyticsEvent = it }

        // For summary data, images, cells and analyticsScreen keep whatever an earlier detail call
        // stored, and render is not called.
        if (!isDetailData) return

        images = data.images
        cells = data.cells
        analyticsScreen = data.analyticsScreen

        // render receives the lists just stored; without a callback they are only kept.
        callBack?.render(images, cells)
    }

    var shopName: MutableLiveData<String> = MutableLiveData()
    var shopSummary: MutableLiveData<String> = MutableLiveData()
    var shopAddress: MutableLiveData<String> = MutableLiveData()
    var shopDescription: MutableLiveData<String> = MutableLiveData()
    var shopDistance: MutableLiveData<String> = MutableLiveData()
    var buttonContainerVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }
    var tags: List<YLShopCell.YLShopTag> = ArrayList()
    var showFavorite: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }

    var images: List<YLLink> = ArrayList()

    var imageListVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }

    var cells: List<YLShopJSON.Entry> = ArrayList()

    var detailVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }

    var progressVisibility: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.VISIBLE }

    /**
     * Compared against data.id in setCell to decide whether the distance text needs refreshing.
     */
    var shopId: String = ""

    /**
     * Null until the first setCell; after that it holds the same DesignConfig instance for the
     * life of this object.
     */
    val designConfig: MutableLiveData<DesignConfig> = MutableLiveData()
}
