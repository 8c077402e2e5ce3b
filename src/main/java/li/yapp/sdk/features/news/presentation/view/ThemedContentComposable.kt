/*
 * Supplies the app theme around the news loading screen, so it renders with that theme's styling.
 */
package li.yapp.sdk.features.news.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

/**
 * YappliThemeを適用してローディング画面を表示する
 */
@Composable
internal fun ThemedContentComposable() {
    YappliTheme {
        LoadingScreenComposable()
    }
}
