package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Pinch zoom of a page between 1x and maxScale; while zoomed the page can be panned. background
 * fills the area behind the page, contentBackground the page itself.
 */
internal fun Modifier.zoomable(
    maxScale: Float,
    contentBackground: Color,
    background: Color,
): Modifier = composed {
    // Remembered inside composed, so each element using the modifier keeps its own zoom and
    // offset.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // The first background stays fixed. The second is applied after graphicsLayer, so it scales
    // and pans with the page.
    this
        .background(background)
        .pointerInput(maxScale) {
            // pointerInput is keyed on maxScale, so a new bound restarts this detector.
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceIn(1f, maxScale)
                // Back at 1x the page returns to its place.
                offset = if (scale == 1f) Offset.Zero else offset + pan
            }
        }
        .graphicsLayer {
            // Scales around the layer centre, the default transform origin.
            scaleX = scale
            scaleY = scale
            translationX = offset.x
            translationY = offset.y
        }
        .background(contentBackground)
}
