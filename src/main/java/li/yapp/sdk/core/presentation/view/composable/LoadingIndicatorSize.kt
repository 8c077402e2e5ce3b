/*
 * Loading indicator sizes; FullScreen and Dialog share 56 dp, and Custom takes any value.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ローディング画面を表示する際のUI
 */
sealed class LoadingIndicatorSize(val size: Dp) {
    // 表示領域全体に大きく表示する
    data object FullScreen : LoadingIndicatorSize(56.dp)

    // NavigationBarなどのUIが表示される画面で使用する。FullScreenより少し小さい。
    data object ScreenWithNavigationBar : LoadingIndicatorSize(36.dp)

    // ダイアログ表示向け
    data object Dialog : LoadingIndicatorSize(56.dp)

    /**
     * A plain class, so two Custom values of equal size are not equal.
     */
    class Custom(size: Dp) : LoadingIndicatorSize(size)
}
