/*
 * Shared composable lambdas: lambda1 shows the loading screen and lambda2 wraps it in YappliTheme.
 */
package li.yapp.sdk.features.ebook.presentation.view

import androidx.compose.runtime.Composable

internal object BookDetailComposableSingletons {
    val lambda1: @Composable () -> Unit = { BookDetailLoadingLambda() }
    val lambda2: @Composable () -> Unit = { BookDetailThemeLambda() }
}
