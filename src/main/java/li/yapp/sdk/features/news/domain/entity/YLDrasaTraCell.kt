package li.yapp.sdk.features.news.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * One row of the news search screen: a search result or an earlier opened result (history).
 */
data class YLDrasaTraCell(
    val cellType: CellType,
    val imageUrl: String,
    val title: String,
    val link: YLLink?,
    val designConfig: DesignConfig
) {
    enum class CellType {
        SEARCH_RESULT,
        HISTORY
    }

    /**
     * Colours of the row; imageCornerRatio is the image's corner radius as a fraction of its size.
     */
    data class DesignConfig(
        val imageCornerRatio: Float,
        val backgroundColor: Int,
        val textColor: Int,
        val translucentTextColor: Int,
        val borderColor: Int
    )

    interface Callback {
        fun onCellClick(cell: YLDrasaTraCell)
    }

    /**
     * callback is outside the constructor, so equals, hashCode and copy ignore it, and a copied
     * cell starts without a callback.
     */
    var callback: Callback? = null

    fun onClick() {
        callback?.onCellClick(this)
    }
}
