/*
 * Plays an endlessly looping Lottie loading animation, tinted with one color, at one of the
 * LoadingIndicatorSize sizes. The composition is loaded from the given spec, by default the
 * bundled raw resource, and a color filter overrides the colors of the animation's content.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import li.yapp.sdk.R

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    spec: LottieCompositionSpec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
    color: Color,
    size: LoadingIndicatorSize,
) {
    // The result's value stays null until the spec has been parsed, so until then there is no
    // composition to draw.
    val compositionResult = rememberLottieComposition(spec)
    // SRC_ATOP keeps each pixel's alpha and replaces its color, so shapes keep their outlines but
    // all take the given color.
    val colorFilter = PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP)
    // The "**" key path matches every layer and shape in the animation.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = colorFilter,
            "**",
        ),
    )
    LottieAnimation(
        composition = compositionResult.value,
        modifier = modifier.size(size.size),
        dynamicProperties = dynamicProperties,
        iterations = LottieConstants.IterateForever,
    )
}

@Preview
@Composable
private fun Preview() {
    LoadingIndicator(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
        color = Color.Red,
        size = LoadingIndicatorSize.FullScreen,
    )
}
