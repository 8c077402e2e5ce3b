package li.yapp.sdk.features.freelayout.data

import android.view.Gravity
import io.reactivex.rxjava3.disposables.Disposable
import li.yapp.sdk.R
import li.yapp.sdk.features.freelayout.view.YLBioCarouselAdapter
import li.yapp.sdk.model.gson.YLLink

/**
 * Horizontally scrolling row of cells. The adapter and the auto-scroll subscription live on the
 * cell, so rebinding the same carousel keeps its position and timer.
 */
data class YLBioCarouselCell(
    override var widthFraction: Float = 1.0f,
    override val cellAppearance: CellAppearance = CellAppearance(),
    override val border: Border = Border(),
    val cells: List<YLBioCell> = emptyList(),
    val isLoop: Boolean = false,
    val isAutoScroll: Boolean = false,
    val autoScrollTimeInterval: Long = 3L,
    val verticalAlignment: Int = Gravity.TOP,
    val backgroundImageUrl: String = "",
    val repeatBackgroundImage: Boolean = false
) : YLBioCell {

    /**
     * Fixed values: a carousel has no title, body, image, video or link of its own; only its child
     * cells do.
     */
    override val title: Text = Text(size = 15.0f)
    override val body: Text = Text(size = 13.0f)
    override val imageCornerRadius: Float = 0.0f
    override val videoUrl: String = ""
    override val videoType: String = ""
    override val isVideoLoop: Boolean = false
    override val accessory: Accessory = Accessory()
    override val imageUrl: String = ""
    override val link: YLLink = YLLink()

    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy() ignore the
     * adapter and the subscription.
     */
    var adapter: YLBioCarouselAdapter? = null
    var autoScrollDisposable: Disposable? = null

    /**
     * Passed on to the cells of the carousel, which redirect through it.
     */
    var callback: YLBioCarouselViewModelCallback? = null
        set(value) {
            field = value
            // Only normal and divided children receive it. Any other kind of child keeps its own
            // callback.
            cells.forEach { cell ->
                when (cell) {
                    is YLBioNormalCell -> cell.callback = value
                    is YLBioDividedCell -> cell.callback = value
                }
            }
        }

    override val itemViewType: Int
        get() = R.layout.cell_bio_carousel

    /**
     * One interface that covers both child callbacks, so the same value can be handed to either
     * kind of child.
     */
    interface YLBioCarouselViewModelCallback : YLBioNormalCell.YLBioNormalViewModelCallback,
        YLBioDividedCell.YLBioDividedViewModelCallback

    /**
     * Stops the auto scroll; the cell can be bound again later, which restarts it.
     */
    fun dispose() {
        autoScrollDisposable?.dispose()
        // Clearing the field makes a second call do nothing and leaves room for a new
        // subscription.
        autoScrollDisposable = null
    }
}
