/*
 * Holds a composable that renders the shared loading screen inside YappliTheme.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

internal object YappliThemeLambda {
    val instance: @Composable () -> Unit = {
        YappliTheme { LoadingScreenLambda.instance() }
    }
}
