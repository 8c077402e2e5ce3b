/*
 * Holds what a divided cell on a news detail page shows, taken from its constructor settings, and
 * maps it to the cell_bio_pr_divided row; a tap goes through onClick, which hands the link to a
 * callback the host sets after the cell is built.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * Divided cell as shown on a news (PR) detail page.
 */
data class YLBioPrDividedCell(
    override var widthFraction: Float = 1.0f,
    override val cellAppearance: CellAppearance = CellAppearance(),
    override val border: Border = Border(),
    override val title: Text = Text(size = 15.0f),
    override val body: Text = Text(size = 13.0f),
    override val imageCornerRadius: Float = 0.0f,
    override val videoUrl: String = "",
    override val videoType: String = "",
    override val isVideoLoop: Boolean = false,
    override val imageUrl: String = "",
    override val link: YLLink = YLLink(),
    val backgroundImageUrl: String = "",
    val backgroundImageHeightFitContent: Boolean = false,
    val repeatBackgroundImage: Boolean = false
) : YLBioCell {

    override val accessory: Accessory = Accessory()

    /**
     * Declared in the body, so copy(), equals and hashCode ignore it, and each copy needs its
     * callback set again.
     */
    var callback: YLBioDividedViewModelCallback? = null

    override val itemViewType: Int
        get() = R.layout.cell_bio_pr_divided

    interface YLBioDividedViewModelCallback : YLBioCallback

    /**
     * A tap opens the cell's link; a cell without a link does nothing.
     */
    fun onClick() {
        if (link.href.isNotEmpty()) {
            callback?.redirect(link)
        }
    }
}
