/*
 * Callable object that renders BookDetailComposableSingletons.lambda1 inside YappliTheme. It is
 * called from lambda2 of that same object.
 */
package li.yapp.sdk.features.ebook.presentation.view

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

internal object BookDetailThemeLambda {
    @Composable
    operator fun invoke() {
        YappliTheme(
            content = BookDetailComposableSingletons.lambda1,
        )
    }
}
