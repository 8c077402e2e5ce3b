package li.yapp.sdk.features.freelayout

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

/**
 * [LoadingScreenLambda] wrapped in the app theme.
 */
internal val YappliThemeLambda: @Composable () -> Unit = {
    YappliTheme(
        content = LoadingScreenLambda
    )
}
