/*
 * Draws a border of possibly different widths per side as the ring between the rounded outer
 * bounds and an inset inner rectangle. setStroke records widths and colour, then recomputes both
 * innerRect and innerCornerRadii. Bounds changes recompute only innerRect, and corner-radius
 * changes recompute only innerCornerRadii. Each update reads the current state, so widths, radii
 * and bounds can be set in any order. draw paints the ring with drawDoubleRoundRect and
 * strokePaint.
 */
package li.yapp.sdk.core.presentation.view.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

class StrokeDrawable : Drawable() {

    var strokeLeft: Int = 0
    var strokeTop: Int = 0
    var strokeRight: Int = 0
    var strokeBottom: Int = 0

    /**
     * Bounds inset by each side's width; bounds 0,0,100,50 with widths 2,4,2,4 give 2,4,98,46.
     */
    var innerRect = RectF(0f, 0f, 0f, 0f)

    /**
     * Eight values: x then y radius for top-left, top-right, bottom-right and bottom-left.
     */
    private var cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    var innerCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    val strokePaint = Paint()
    private val fillPaint = Paint()

    fun setCornerRadius(cornerRadius: Float) {
        setCornerRadii(
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
        )
    }

    fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // Each corner's value is used as both its x and y radius.
        setCornerRadii(
            floatArrayOf(
                topLeft,
                topLeft,
                topRight,
                topRight,
                bottomRight,
                bottomRight,
                bottomLeft,
                bottomLeft
            )
        )
    }

    fun setCornerRadii(cornerRadii: FloatArray) {
        // The array is kept by reference, and the inner radii are derived from it only at this
        // call.
        this.cornerRadii = cornerRadii
        updateInnerCornerRadii()
    }

    fun setStroke(leftWidth: Int, topWidth: Int, rightWidth: Int, bottomWidth: Int, @ColorInt color: Int) {
        strokeLeft = leftWidth
        strokeTop = topWidth
        strokeRight = rightWidth
        strokeBottom = bottomWidth

        strokePaint.color = color
        // Forces alpha to 255, so 0x80FF0000 becomes 0xFFFF0000; strokePaint keeps the original
        // alpha.
        fillPaint.color =
            ColorUtils.setAlphaComponent(color, 255)

        updateInnerRect()
        updateInnerCornerRadii()
    }

    fun updateInnerRect() {
        innerRect = RectF(
            (bounds.left + strokeLeft).toFloat(),
            (bounds.top + strokeTop).toFloat(),
            (bounds.right - strokeRight).toFloat(),
            (bounds.bottom - strokeBottom).toFloat()
        )
    }

    /**
     * Takes the first positive width in left, top, right, bottom order for every corner. Widths
     * 0,3,5,0 with radius 10 give inner radii of 7. Results are not clamped, so a width above a
     * radius yields a negative value.
     */
    fun updateInnerCornerRadii() {
        // TODO: 縦横で異なる太さが設定された場合にXY別に計算をする
        val strokeWidth = arrayOf(strokeLeft, strokeTop, strokeRight, strokeBottom)
            .filter { it > 0 }
            .firstOrNull()
            ?: 0

        innerCornerRadii = floatArrayOf(
            cornerRadii[0] - strokeWidth,
            cornerRadii[1] - strokeWidth,
            cornerRadii[2] - strokeWidth,
            cornerRadii[3] - strokeWidth,
            cornerRadii[4] - strokeWidth,
            cornerRadii[5] - strokeWidth,
            cornerRadii[6] - strokeWidth,
            cornerRadii[7] - strokeWidth
        )
    }

    override fun draw(canvas: Canvas) {
        // The default FILL style of strokePaint fills the area between the two rounded rectangles.
        canvas.drawDoubleRoundRect(
            RectF(bounds),
            cornerRadii,
            innerRect,
            innerCornerRadii,
            strokePaint
        )
    }

    /**
     * Alpha is ignored; visibility comes only from strokePaint's colour.
     */
    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int {
        // ushr(24) extracts the alpha byte of the ARGB colour.
        return when (strokePaint.color.ushr(24)) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not Implement
    }

    /**
     * Recomputes innerRect even when the bounds are unchanged, a case in which the framework skips
     * onBoundsChange.
     */
    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        updateInnerRect()
    }

    /**
     * Covers bounds set through the four-int overload, which this class does not override.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateInnerRect()
    }

    override fun getOutline(outline: Outline) {
        // A temporary GradientDrawable is given the outer radii and produces the outline.
        val gd = GradientDrawable().apply {
            cornerRadii = this@StrokeDrawable.cornerRadii
            setColor(Color.WHITE)
        }
        gd.getOutline(outline)
    }
}
