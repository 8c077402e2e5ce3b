/*
 * Composable that plays the given URL full-size on a black background and forwards playing-state
 * changes to a handler bound to the activity.
 */
package li.yapp.sdk.features.video.presentation.view

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreen

@Composable
fun VideoPlayerScreenLambda(url: String, autoPlay: Boolean, activity: VideoPlayerActivity) {
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.Black)
    val uri = Uri.parse(url)
    // remember keyed on activity keeps one handler across recompositions and builds a new one only
    // when the activity changes.
    val screenOnToggleHandler = remember(activity) { ScreenOnToggleHandler(activity) }
    VideoPlayerScreen(
        modifier = modifier,
        videoUri = uri,
        playWhenReady = autoPlay,
        onIsPlayingChanged = { screenOnToggleHandler.invoke(it) },
    )
}
