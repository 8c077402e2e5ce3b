/*
 * Wraps the notification loading screen in YappliTheme, so the loading screen draws inside that
 * theme's styling.
 */
package li.yapp.sdk.features.notification.presentaion.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

object NotificationYappliThemeLambda {
    @Composable
    operator fun invoke() {
        YappliTheme {
            NotificationLoadingScreenLambda()
        }
    }
}
