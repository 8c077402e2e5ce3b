/*
 * Holds one reusable composable lambda that draws the loading screen in its variant with a
 * navigation bar.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

internal object LoadingScreenLambda {
    val instance: @Composable () -> Unit = {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }
}
