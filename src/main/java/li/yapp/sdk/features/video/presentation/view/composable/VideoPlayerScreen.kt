/*
 * Plays one video URI with a Media3 ExoPlayer inside Compose and shows a fading spinner while the
 * player is loading but not playing. VideoPlayerScreen owns the player: it builds it once,
 * attaches the media item and a listener, and releases it when the effect is disposed. VideoPlayer
 * shows any given Player through a PlayerView. Both screens pause and resume with the host through
 * LifecycleEffect. The playing flag and the seek position are saveable: the position is recorded
 * on pause or disposal and applied once a player reaches STATE_READY, so a recreated screen
 * continues where it stopped.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

@Composable
internal fun VideoPlayerScreen(
    modifier: Modifier,
    videoUri: Uri,
    playWhenReady: Boolean,
    onIsPlayingChanged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val isLoadingState = remember { mutableStateOf(false) }
    val isPlayingState = rememberSaveable { mutableStateOf(false) }
    val seekPositionState = rememberSaveable { mutableStateOf<Long?>(null) }
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(context))
            .setLoadControl(DefaultLoadControl())
            .build()
    }

    LifecycleEffect(
        onResume = {
            if (exoPlayer.playbackState == Player.STATE_READY || exoPlayer.playbackState == Player.STATE_ENDED) {
                seekPositionState.value = null
            }
            if (isPlayingState.value) exoPlayer.play()
        },
        onPause = {
            isPlayingState.value = exoPlayer.isPlaying
            seekPositionState.value = exoPlayer.currentPosition
            exoPlayer.pause()
        },
    )

    DisposableEffect(exoPlayer) {
        val mediaItem = MediaItem.Builder().setUri(videoUri).build()
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {
                // Loading that happens during playback leaves the spinner hidden; it shows only
                // when the player is loading and nothing is playing.
                isLoadingState.value = isLoading && !exoPlayer.isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Applies the saved position once and then clears it, so later READY
                    // transitions, such as after a user seek, do not jump back.
                    seekPositionState.value?.let { exoPlayer.seekTo(it) }
                    seekPositionState.value = null
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                isLoadingState.value = exoPlayer.isLoading && !exoPlayer.isPlaying
                onIsPlayingChanged(isPlaying)
            }
        })
        // playWhenReady is set before prepare, so playback starts as soon as the player is ready.
        exoPlayer.playWhenReady = isPlayingState.value || playWhenReady
        exoPlayer.prepare()

        onDispose {
            // The position is recorded before release so that a player built after recreation can
            // seek there when it becomes ready.
            seekPositionState.value = exoPlayer.currentPosition
            exoPlayer.release()
        }
    }

    Box(modifier = modifier) {
        VideoPlayer(
            modifier = Modifier.matchParentSize(),
            player = exoPlayer,
        )
        AnimatedVisibility(
            visible = isLoadingState.value,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            LoadingIndicator(
                color = Color.White,
                size = LoadingIndicatorSize.Custom(32.dp),
            )
        }
    }
}

@Composable
fun VideoPlayer(
    modifier: Modifier,
    player: Player,
) {
    val context = LocalContext.current
    // Despite its name, this flag holds whether the controller was fully visible at pause, and
    // resume hides the controller when it was not.
    val isPlayingState = remember { mutableStateOf(false) }
    val view = remember {
        PlayerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.player = player
        }
    }

    LifecycleEffect(
        onResume = {
            // Keep the controller hidden if it was not fully visible when paused
            if (!isPlayingState.value) view.hideController()

            (view.videoSurfaceView as? GLSurfaceView)?.onResume()
        },
        onPause = {
            isPlayingState.value = view.isControllerFullyVisible
            (view.videoSurfaceView as? GLSurfaceView)?.onPause()
        },
    )

    // The factory returns the remembered view, so the same PlayerView is kept across
    // recompositions.
    AndroidView(
        factory = { view },
        modifier = modifier
    )
}

@Composable
private fun LifecycleEffect(
    onResume: () -> Unit,
    onPause: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so the observer is registered again if the owner changes, and it is
    // always removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
