/*
 * Callable object that, when invoked inside a composition, shows the shared loading screen in its
 * variant with a navigation bar.
 */
package li.yapp.sdk.features.ebook.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

internal object BookDetailLoadingLambda {
    @Composable
    operator fun invoke() {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }
}
