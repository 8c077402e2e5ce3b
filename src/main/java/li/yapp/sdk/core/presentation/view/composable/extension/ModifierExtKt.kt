/*
 * Provides two Modifier helpers: one appends one of two modifier chains depending on a flag, and
 * the other draws a circular, translucent backdrop of a fixed dp size.
 */
@file:JvmName("ModifierExtKt")

package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

inline fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this }
): Modifier =
    if (condition) {
        // Each lambda runs on a fresh Modifier rather than on this, and its result is appended
        // with then. The receiver chain is therefore kept, and the default ifFalse adds nothing to
        // it.
        then(ifTrue(Modifier))
    } else {
        then(ifFalse(Modifier))
    }

@Composable
fun Modifier.zabuton(
    alpha: Float,
    size: Float = 44f,
    color: Color = colorResource(R.color.zabuton_base_background_color)
): Modifier {
    val backgroundColor = color.copy(alpha = alpha)
    return this
        .size(size.dp)
        .clip(CircleShape)
        .background(backgroundColor)
}
