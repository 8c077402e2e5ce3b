package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * Cell with a title, a body, an image or video and a background image.
 */
data class YLBioNormalCell(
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
    val repeatBackgroundImage: Boolean = false,
    // A constructor property, so that copy() (the popup's first cell) keeps it.
    var callback: YLBioNormalViewModelCallback? = null
) : YLBioCell {

    /**
     * A normal cell never shows an accessory.
     */
    override val accessory: Accessory = Accessory()

    override val itemViewType: Int
        get() = R.layout.cell_bio_normal

    /**
     * A separate type, so the parser attaches the callback only if it implements this interface.
     * Otherwise callback stays null and taps do nothing.
     */
    interface YLBioNormalViewModelCallback : YLBioCallback

    /**
     * A tap opens the cell's link; a cell without a link does nothing.
     */
    fun onClick() {
        if (link.href.isNotEmpty()) {
            callback?.redirect(link)
        }
    }
}
