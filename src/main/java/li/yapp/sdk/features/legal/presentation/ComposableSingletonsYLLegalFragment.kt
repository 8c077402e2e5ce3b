/*
 * Holds two stored composable lambdas that draw the loading screen for a screen with a navigation
 * bar.
 */
package li.yapp.sdk.features.legal.presentation

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsYLLegalFragmentKt {
    internal val lambda_1: @Composable () -> Unit = {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }

    /**
     * Wraps lambda_1 in YappliTheme, so the loading screen is drawn with the app theme applied.
     */
    internal val lambda_2: @Composable () -> Unit = {
        YappliTheme(
            content = lambda_1,
        )
    }
}
