/*
 * Draws a single vertical bar. An outer box of fixed width fills the parent's height, and an inner
 * fill sits at its bottom. The fill is colored selectedColor when selected and color otherwise.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun Bar(
    modifier: Modifier,
    selected: Boolean,
    width: Float,
    height: Float,
    selectedColor: Color,
    color: Color,
) {
    // width is used as dp. BottomCenter alignment makes the inner fill grow upward, so a height of
    // 0.25 fills the lower quarter.
    Box(
        modifier = modifier
            .width(width.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Height is the bar's fraction (0..1) of the parent height.
        Box(
            modifier = Modifier
                .fillMaxHeight(height)
                .fillMaxWidth()
                .background(
                    if (selected) selectedColor else color,
                )
        )
    }
}
