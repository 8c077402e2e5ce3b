/*
 * Shows the full-screen loading composable wrapped in the app's YappliTheme.
 */
package li.yapp.sdk.features.video.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun YappliThemeLambda() {
    YappliTheme {
        LoadingScreenLambda()
    }
}
