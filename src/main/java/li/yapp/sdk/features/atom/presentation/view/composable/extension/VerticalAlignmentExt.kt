/*
 * Converts the domain vertical alignment into Compose values for Box content, Row children and
 * Column spacing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * The two-axis form keeps content centred horizontally, so only the vertical position changes.
 */
val VerticalAlignment.composeAlignment: Alignment
    get() = when (this) {
        VerticalAlignment.Top -> Alignment.TopCenter
        VerticalAlignment.Center -> Alignment.Center
        VerticalAlignment.Bottom -> Alignment.BottomCenter
    }

/**
 * Single-axis form, used for example as the argument to HorizontalAlignment.composeAlignment,
 * which accepts only these three values.
 */
val VerticalAlignment.composeAlignmentVertical: Alignment.Vertical
    get() = when (this) {
        VerticalAlignment.Top -> Alignment.Top
        VerticalAlignment.Center -> Alignment.CenterVertically
        VerticalAlignment.Bottom -> Alignment.Bottom
    }

/**
 * Column spacing counterpart, placing children at the top, middle or bottom.
 */
val VerticalAlignment.composeArrangementVertical: Arrangement.Vertical
    get() = when (this) {
        VerticalAlignment.Top -> Arrangement.Top
        VerticalAlignment.Center -> Arrangement.Center
        VerticalAlignment.Bottom -> Arrangement.Bottom
    }
