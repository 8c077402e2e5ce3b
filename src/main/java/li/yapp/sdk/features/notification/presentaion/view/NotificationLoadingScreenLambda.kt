/*
 * Draws the shared loading screen in its variant with a navigation bar, callable as a plain
 * composable function.
 */
package li.yapp.sdk.features.notification.presentaion.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

object NotificationLoadingScreenLambda {
    @Composable
    operator fun invoke() {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }
}
