package li.yapp.sdk.features.photoframe.presentation.view.customview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var aspectWidth = 0
    private var aspectHeight = 0
    var displaySize: Point = Point()

    override fun onMeasure(previousWidthMeasureSpec: Int, previousHeightMeasureSpec: Int) {
        super.onMeasure(previousWidthMeasureSpec, previousHeightMeasureSpec)

        val widthMeasureSpec = previousWidthMeasureSpec
        val heightMeasureSpec = previousHeightMeasureSpec

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        val nextWidth = displaySize.x


        // With no aspect ratio or no display width set, the view falls back to a square as wide as
        // the offered width.
        if (0 == aspectWidth || 0 == aspectHeight || 0 == nextWidth) {
            setMeasuredDimension(width, width)
        } else {
            // Fit inside the offered box: e.g. ratio 3:4 in 1080x1920 gives height 1440, and width
            // 1440 fits the height to 1920.
            var nextHeight = width * aspectHeight / aspectWidth
            var tmpWidth = width

            val tmpHeight = aspectWidth * height / aspectHeight

            // When the offered width can hold the height-fitted width, the height limits the fit,
            // so use the full height and that width.
            if (width >= tmpHeight) {
                nextHeight = height
                tmpWidth = tmpHeight
            }

            // Scale the fitted size so that its width matches the display width
            if (tmpWidth != nextWidth) {
                val ratio = nextWidth.toFloat() / tmpWidth.toFloat()
                tmpWidth = (tmpWidth.toFloat() * ratio).toInt()
                nextHeight = (nextHeight.toFloat() * ratio).toInt()
            }

            setMeasuredDimension(tmpWidth, nextHeight)
        }
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and selects the square fallback in onMeasure.
        require(width >= 0) { "Size cannot be negative." }
        require(height >= 0) { "Size cannot be negative." }

        aspectWidth = width
        aspectHeight = height
        requestLayout()
    }
}
