/*
 * Color helpers for Compose: one blends a color over white, and one parses color strings.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.compose.ui.graphics.Color

/**
 * Mixes each channel toward white and returns an opaque color; for example, red 0.2 with alpha 0.5
 * gives 0.2*0.5 + 0.5 = 0.6.
 */
fun Color.alphaBlending(alpha: Float): Color {
    val alphaInv = 1F - alpha
    return androidx.compose.ui.graphics.Color(
        red = this.red * alpha + 1F * alphaInv,
        green = this.green * alpha + 1F * alphaInv,
        blue = this.blue * alpha + 1F * alphaInv,
        alpha = 1F,
        colorSpace = this.colorSpace
    )
}

fun Color.Companion.parse(color: String): Color {
    // Delegates to android.graphics.Color.parseColor, which throws IllegalArgumentException for an
    // unrecognised string.
    return Color(android.graphics.Color.parseColor(color))
}
