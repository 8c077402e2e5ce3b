/*
 * Gives the capture frame a square size in dp: the preview width minus the start and end offsets,
 * used for both width and height.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.util.Size

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

data class CaptureFrameLayout(
    val topOffset: Dp,
    val startOffset: Dp,
    val endOffset: Dp,
    val previewSize: Size,
) {
    fun getContentWidth(density: Density): Dp {
        return density.run {
            // For example, a 1080 px preview at density 3 is 360 dp, and minus 16 dp on each side
            // it is 328 dp.
            previewSize.width.toDp() - startOffset - endOffset
        }
    }
    fun getContentHeight(density: Density): Dp {
        return getContentWidth(density)
    }
}
