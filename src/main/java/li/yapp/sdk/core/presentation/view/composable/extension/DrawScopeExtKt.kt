/*
 * Draws a band-shaped region: the area inside an outer rounded rectangle but outside an inner one,
 * painted in a single drawPath call. The inner corner radii are derived from the outer radius and
 * the gaps between the two rects, so the band stays even around each corner.
 */
@file:JvmName("DrawScopeExtKt")

package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import kotlin.math.max

/**
 * Offsets and sizes are in the draw scope's pixels. By default each rect runs from its offset to
 * the canvas's bottom-right edge, so with both offsets left at zero the two rects match and the
 * difference is empty.
 */
fun DrawScope.drawDoubleRoundRect(
    color: Color,
    topLeft: Offset = Offset.Zero,
    size: Size = Size(this.size.width - topLeft.x, this.size.height - topLeft.y),
    cornerRadius: CornerRadius = CornerRadius.Zero,
    innerTopLeft: Offset = Offset.Zero,
    innerSize: Size = Size(this.size.width - innerTopLeft.x, this.size.height - innerTopLeft.y),
    innerCornerRadius: CornerRadius? = null,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {
    val outer = Path()
    outer.addRoundRect(
        roundRect = RoundRect(
            rect = Rect(offset = topLeft, size = size),
            cornerRadius = cornerRadius
        )
    )
    // Inner corners shrink by the average of the two adjacent gaps between the outer and inner rects
    val inner = Path()
    // At each corner the outer radius is reduced by half the sum of the two gaps next to it. The
    // left gap is innerTopLeft.x, the top gap is innerTopLeft.y, and the right and bottom gaps are
    // measured between the outer and inner far edges. Example: outer rect at (0,0) sized 100x100
    // with radius 20, inner rect at (10,10) sized 80x80, so every corner gets 20 − (10+10)/2 = 10.
    // With the inner rect at (30,30), the top-left corner gets 20 − 30, which max clamps to 0,
    // giving a square corner.
    inner.addRoundRect(
        roundRect = RoundRect(
            rect = Rect(
                offset = innerTopLeft,
                size = innerSize
            ),
            topLeft = CornerRadius(
                x = max(
                    a = cornerRadius.x - (innerTopLeft.x + innerTopLeft.y) / 2f,
                    b = 0.0f
                ),
                y = max(
                    a = cornerRadius.y - (innerTopLeft.x + innerTopLeft.y) / 2f,
                    b = 0.0f
                )
            ),
            topRight = CornerRadius(
                x = max(
                    a = cornerRadius.x - (innerTopLeft.y + ((size.width + topLeft.x) - (innerSize.width + innerTopLeft.x))) / 2f,
                    b = 0.0f
                ),
                y = max(
                    a = cornerRadius.y - (innerTopLeft.y + ((size.width + topLeft.x) - (innerSize.width + innerTopLeft.x))) / 2f,
                    b = 0.0f
                )
            ),
            bottomRight = CornerRadius(
                x = max(
                    a = cornerRadius.x - (((size.width + topLeft.x) - (innerSize.width + innerTopLeft.x)) + ((size.height + topLeft.y) - (innerSize.height + innerTopLeft.y))) / 2f,
                    b = 0.0f
                ),
                y = max(
                    a = cornerRadius.y - (((size.width + topLeft.x) - (innerSize.width + innerTopLeft.x)) + ((size.height + topLeft.y) - (innerSize.height + innerTopLeft.y))) / 2f,
                    b = 0.0f
                )
            ),
            bottomLeft = CornerRadius(
                x = max(
                    a = cornerRadius.x - (innerTopLeft.x + ((size.height + topLeft.y) - (innerSize.height + innerTopLeft.y))) / 2f,
                    b = 0.0f
                ),
                y = max(
                    a = cornerRadius.y - (innerTopLeft.x + ((size.height + topLeft.y) - (innerSize.height + innerTopLeft.y))) / 2f,
                    b = 0.0f
                )
            )
        )
    )
    val path = Path()
    // Path.op writes the outer-minus-inner result into the fresh path and returns false on
    // failure, which require turns into an IllegalArgumentException carrying the message below.
    require(path.op(outer, inner, PathOperation.Difference)) {
        "Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values."
    }
    // alpha, style, colorFilter and blendMode are passed through unchanged, so a stroke style
    // outlines both the outer and the inner contour of the band.
    drawPath(
        path = path,
        color = color,
        alpha = alpha,
        style = style,
        colorFilter = colorFilter,
        blendMode = blendMode
    )
}
