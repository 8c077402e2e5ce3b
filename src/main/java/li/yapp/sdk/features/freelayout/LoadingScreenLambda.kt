package li.yapp.sdk.features.freelayout

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

/**
 * Loading screen laid out for a screen that has a navigation bar.
 */
internal val LoadingScreenLambda: @Composable () -> Unit = {
    LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
}
