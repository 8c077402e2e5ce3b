/*
 * Shows the shared loading screen in the variant that includes a navigation bar.
 */
package li.yapp.sdk.features.news.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

@Composable
internal fun LoadingScreenComposable() {
    LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
}
