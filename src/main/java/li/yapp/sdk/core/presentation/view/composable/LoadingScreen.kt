/*
 * Draws a full-size box filled with the theme's loading background and centers a white Lottie
 * indicator from a raw resource, with the indicator's size taken from the given type.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieCompositionSpec
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors

/**
 * SDKに組み込みローディング画面
 * @param type LoadingScreenType
 */
@Composable
fun LoadingScreen(type: LoadingScreenType) {
    // The background color comes from the Yappli colors composition local, so it follows whichever
    // palette is in effect where this screen is composed.
    val colors = LocalYappliColors.current
    Box(
        modifier = Modifier.fillMaxSize().background(colors.loadingScreenBackground),
        contentAlignment = Alignment.Center
    ) {
        // The indicator is always tinted white whatever the palette, and only its size varies
        // between loading screen types.
        LoadingIndicator(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
            color = Color.White,
            size = type.indicatorSize
        )
    }
}

/**
 * Renders the FullScreen variant so the indicator size can be checked in the IDE preview.
 */
@Preview
@Composable
private fun Preview() {
    LoadingScreen(LoadingScreenType.FullScreen)
}
