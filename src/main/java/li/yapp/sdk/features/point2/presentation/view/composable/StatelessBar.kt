/*
 * Draws a progress bar as two nested boxes. The outer box spans the full width at a fixed height,
 * filled with the background colour. The inner box covers the clamped progress fraction of that
 * width, filled with the foreground colour. Both use one shape, so the filled part has the same
 * rounded ends as the track. The horizontal spacing is padding outside both boxes.
 */
package li.yapp.sdk.features.point2.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The bar of a gauge: the background over the whole width and the foreground over [progress]
 * (0.0 to 1.0) of it, with ends rounded by [cornerRadiusPercent] of the bar's height.
 */
@Composable
fun StatelessBar(
    modifier: Modifier = Modifier,
    progress: Float,
    barHeight: Dp,
    cornerRadiusPercent: Float,
    spacing: Dp,
    foregroundColor: Color,
    backgroundColor: Color
) {
    // The radius is the height times the percent: a 12 dp bar with 0.5 gets 6 dp corners, which
    // makes fully round ends.
    val shape = RoundedCornerShape(barHeight * cornerRadiusPercent)
    BoxWithConstraints(modifier.padding(horizontal = spacing)) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(barHeight)
                .background(backgroundColor, shape)
        ) {
            // Progress outside 0 to 1 is clamped, so 1.4 draws a full bar and -0.2 draws no fill.
            Box(
                Modifier
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .background(foregroundColor, shape)
            )
        }
    }
}
