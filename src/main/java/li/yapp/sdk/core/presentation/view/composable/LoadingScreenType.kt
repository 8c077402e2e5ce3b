package li.yapp.sdk.core.presentation.view.composable

/**
 * ローディング画面の種類 (画面ごとのインジケーターの大きさ)
 */
sealed class LoadingScreenType(val indicatorSize: LoadingIndicatorSize) {
    // 表示領域全体に表示する
    data object FullScreen : LoadingScreenType(LoadingIndicatorSize.FullScreen)

    // NavigationBarなどのUIが表示される画面
    data object ScreenWithNavigationBar : LoadingScreenType(LoadingIndicatorSize.ScreenWithNavigationBar)
}
