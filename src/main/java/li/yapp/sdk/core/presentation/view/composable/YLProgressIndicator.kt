package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The loading indicator in the middle of the given area, in the theme's colour.
 */
@Composable
fun YLProgressIndicator(
    modifier: Modifier = Modifier,
    size: LoadingIndicatorSize = LoadingIndicatorSize.ScreenWithNavigationBar,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LoadingIndicator(
            color = MaterialTheme.colors.primary,
            size = size,
        )
    }
}
