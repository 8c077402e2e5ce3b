/*
 * Backs a shop list card using the same setCell mapping as the detail card, minus callbacks, cells
 * and rendering. Each call copies a YLShopDetailData into observable fields for a bound view.
 * Colors come only from the first data's design config, and the distance text is refreshed only
 * when the shop id changes. Unlike the detail card, the analytics event is replaced on every call,
 * including by null.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel

import android.location.Location
import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

class YLShopListCardViewModel(private val applicationConfig: Map<String, String>) {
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

    var location: Location? = null
    var isFavorite: Boolean = false

    var analyticsEvent: YLAnalyticsEvent? = null

    fun setCell(data: YLShopDetailData) {
        // Skipped for repeated calls with the same id; a distanceString of 1.2km becomes (1.2km),
        // and null or empty becomes an empty string.
        if (shopId != data.id) {
            val distance = data.locationDistance?.distanceString
            shopDistance.value = if (distance.isNullOrEmpty()) "" else "($distance)"
        }
        val detailDesignConfig = data.designConfig
        // Set once, so later data with different colors does not change this card's colors.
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
        // Updated after the distance check, so the next call compares against this shop.
        shopId = data.id
        shopName.value = data.name
        shopSummary.value = data.summary
        shopAddress.value = data.address
        shopDescription.value = data.description
        showFavorite.value = if (data.showFavorite) View.VISIBLE else View.GONE
        isFavorite = data.isFavorite
        tags = data.tags
        data.latLng

        // Assigned unconditionally, so data without an event clears the previous one.
        this.analyticsEvent = data.analyticsEvent
    }

    var shopName = MutableLiveData<String>()
    /**
     * Private, so setCell writes it but no outside code can read or observe it.
     */
    private val shopSummary = MutableLiveData<String?>()
    var shopAddress = MutableLiveData<String>()
    var shopDescription = MutableLiveData<String?>()
    var shopDistance = MutableLiveData<String?>()
    var tags: List<YLShopCell.YLShopTag> = ArrayList()
    var showFavorite: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = View.GONE }

    /**
     * setCell never fills this list, so it stays empty unless it is assigned from outside.
     */
    var images: List<YLLink> = ArrayList()

    /**
     * Starts at zero, and setCell never changes it.
     */
    var cardElevation: MutableLiveData<Float> = MutableLiveData<Float>().apply { value = 0f }

    var shopId: String = ""

    val designConfig = MutableLiveData<DesignConfig?>()
}
