/*
 * Composable that draws the shared loading indicator in its full-screen form, taking no
 * parameters.
 */
package li.yapp.sdk.features.video.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType

@Composable
fun LoadingScreenLambda() {
    LoadingScreen(type = LoadingScreenType.FullScreen)
}
