/*
 * Keeps composable lambdas in an object so each is created once and shared, with the themed
 * variant built on the plain one.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

// Shared composable contents of the scroll menu fragment
internal object ComposableSingletonsYLScrollMenuFragmentKt {

    internal val loadingScreen: @Composable () -> Unit = {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }

    /**
     * Wraps the navigation-bar loading screen in YappliTheme by passing loadingScreen as its
     * content.
     */
    internal val themedLoadingScreen: @Composable () -> Unit = {
        YappliTheme(content = loadingScreen)
    }
}
