package li.yapp.sdk.features.shop.domain.entity

import androidx.lifecycle.s0_2

data class YLShopSectionCell(val section: String, val designConfig: DesignConfig) {
    /**
     * Holds no state beyond these two holders, so their values are set and read after
     * construction.
     */
    class DesignConfig {
        val sectionBackgroundColor = s0_2<Int>()
        val sectionTextColor = s0_2<Int>()
    }
}
