/*
 * Appearance of a carousel block. It holds the block box, the item width and gap as ratios of the
 * block width, and looping. It also nests settings for the page indicator, the pagination controls
 * and automatic scrolling.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * itemWidthRatio はブロック幅に対する各アイテムの幅の割合、itemGapRatio はアイテム間隔の割合。
 */
data class CarouselBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemWidthRatio: Float,
    val itemGapRatio: Float,
    val loopEnabled: Boolean,
    val indicator: Indicator,
    val paginationControl: PaginationControl,
    val animationSettings: AnimationSettings,
) : Appearance {
    /**
     * The circle fields size the CIRCLE shape and the line fields size the LINE shape, and
     * position places the indicator at BOTTOM or OVERLAP.
     */
    data class Indicator(
        val hidden: Boolean,
        val position: Position,
        val shape: Shape,
        val offset: Dp,
        val color: Int,
        val activeColor: Int,
        val circleSize: Dp,
        val circleGapX: Dp,
        val lineWidth: Dp,
        val lineHeight: Dp,
        val lineGapX: Dp,
        val lineRounded: Boolean,
    ) {
        enum class Position { BOTTOM, OVERLAP }

        enum class Shape { CIRCLE, LINE }
    }

    /**
     * Left and right control images with a shared size and offset; hidden turns the controls off.
     */
    data class PaginationControl(
        val hidden: Boolean,
        val leftImageUri: Uri,
        val rightImageUri: Uri,
        val size: Dp,
        val offset: Dp,
    )

    /**
     * autoScrollInterval はミリ秒。
     */
    data class AnimationSettings(
        val autoScrollEnabled: Boolean,
        val autoScrollInterval: Long,
        val scaleEnabled: Boolean,
    )
}
