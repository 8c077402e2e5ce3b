/*
 * Scales a bitmap decoded by Coil to fit an element's box. When the aspect ratio is automatic,
 * only the width is matched. Otherwise the smaller of the width and height factors is used, so the
 * whole image stays inside the box. One factor is applied to both sides, which keeps the image's
 * proportions.
 */
package li.yapp.sdk.features.atom.presentation.view.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import li.yapp.sdk.core.domain.util.Ratio

/**
 * Create a bitmap transformation that constrains the input bitmap source bitmap image
 * to fit within the given width and height.
 */
class ResizeForInscribedTransformation(
    private val elementAspectRatio: Ratio,
    private val elementWidth: Int,
    private val elementHeight: Int
): Transformation {

    override val cacheKey: String = "${ResizeForInscribedTransformation::class.java.name}-$elementWidth-$elementHeight"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {

        val scale = if (elementAspectRatio == Ratio.AUTO) {
            elementWidth.toFloat() / input.width.toFloat()
        } else {
            // For example, a 600x400 input in a 300x300 element gives min(0.5, 0.75) = 0.5, so the
            // output is 300x200.
            minOf(elementWidth.toFloat() / input.width.toFloat(), elementHeight.toFloat() / input.height.toFloat())
        }
        val widthTemp = input.width.toFloat()
        val heightTemp = input.height.toFloat()

        val widthTarget = widthTemp * scale
        val heightTarget = heightTemp * scale

        // toInt truncates fractional sizes toward zero, and filtering is enabled for smoother
        // scaling.
        return Bitmap.createScaledBitmap(input, widthTarget.toInt(), heightTarget.toInt(), true)
    }
}
