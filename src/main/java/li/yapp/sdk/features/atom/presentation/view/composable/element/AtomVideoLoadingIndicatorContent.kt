/*
 * Shows a 36dp loading indicator while a video loads. As an extension on
 * `AnimatedVisibilityScope`, it can only be called inside animated-visibility content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

@Composable
internal fun AnimatedVisibilityScope.AtomVideoLoadingIndicatorContent() {
    LoadingIndicator(
        color = Color.Unspecified,
        size = LoadingIndicatorSize.Custom(36.dp)
    )
}
