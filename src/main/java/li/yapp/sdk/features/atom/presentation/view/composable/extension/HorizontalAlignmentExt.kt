/*
 * Converts the domain horizontal alignment into Compose Alignment and Arrangement values for
 * Box-like and Row layouts.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/**
 * Joins this horizontal position with a vertical one into a single two-axis Alignment; Left and
 * Right become Start and End, so they swap under right-to-left layout.
 */
fun HorizontalAlignment.composeAlignment(
    verticalAlignment: Alignment.Vertical,
): Alignment =
    when (verticalAlignment) {
        // The vertical argument is compared by equality with the three standard constants; any
        // other Alignment.Vertical, such as a custom bias, reaches the else branch and throws
        // IllegalArgumentException.
        Alignment.Top -> when (this) {
            HorizontalAlignment.Left -> Alignment.TopStart
            HorizontalAlignment.Center -> Alignment.TopCenter
            HorizontalAlignment.Right -> Alignment.TopEnd
        }
        Alignment.CenterVertically -> when (this) {
            HorizontalAlignment.Left -> Alignment.CenterStart
            HorizontalAlignment.Center -> Alignment.Center
            HorizontalAlignment.Right -> Alignment.CenterEnd
        }
        Alignment.Bottom -> when (this) {
            HorizontalAlignment.Left -> Alignment.BottomStart
            HorizontalAlignment.Center -> Alignment.BottomCenter
            HorizontalAlignment.Right -> Alignment.BottomEnd
        }
        else -> throw IllegalArgumentException()

    }

/**
 * Same mapping with the vertical position fixed at the centre, so Center gives Alignment.Center.
 */
val HorizontalAlignment.composeAlignment: Alignment
    get() = composeAlignment(
        verticalAlignment = Alignment.CenterVertically,
    )

/**
 * Spacing for Row children; Start and End also follow the layout direction.
 */
val HorizontalAlignment.composeArrangementHorizontal: Arrangement.Horizontal
    get() = when (this) {
        HorizontalAlignment.Left -> Arrangement.Start
        HorizontalAlignment.Center -> Arrangement.Center
        HorizontalAlignment.Right -> Arrangement.End
    }
