/*
 * Pairs a section title with observable colours. DesignConfig is not a data class, so equality
 * compares it by identity.
 */
package li.yapp.sdk.features.shop.domain.entity

import androidx.lifecycle.MutableLiveData

data class YLShopSectionCell(val section: String, val designConfig: DesignConfig) {
    class DesignConfig {
        val sectionBackgroundColor = MutableLiveData<Int>()
        val sectionTextColor = MutableLiveData<Int>()
    }
}
