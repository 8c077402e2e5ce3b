/*
 * Shows a video block as a PlayerView inside two AtomContainers and ties one pooled ExoPlayer to
 * it. A LaunchedEffect hands the remembered playerState, the pool and the context to
 * retainExoPlayer. A DisposableEffect with the same keys returns the held player to
 * exoPlayerInstancePool and clears the state. The view reads playerState on each update, and a
 * visibility modifier plays or pauses that player as the block enters or leaves the window.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import app.horizontalscroll.retainExoPlayer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VideoPlayer(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    // These two values key both effects, so a change to either the uri or the repeat setting runs
    // the release step and a fresh retainExoPlayer call.
    val videoUri = blueprint.videoUri
    val isVideoRepeatEnabled = blueprint.appearance.videoRepeatEnabled

    // Holds null until a player is stored and holds null again after release; every reader below
    // tolerates null.
    val playerState = remember {
        mutableStateOf<ExoPlayer?>(null)
    }

    val context = LocalContext.current
    LaunchedEffect(videoUri, isVideoRepeatEnabled) {
        retainExoPlayer(playerState, exoPlayerInstancePool, context, videoUri, isVideoRepeatEnabled)
    }
    // Runs when the block leaves composition and whenever the keys change, so the player tied to
    // the old uri goes back to the pool. Clearing the state after release stops the view and the
    // visibility callback from reaching that pooled player.
    DisposableEffect(videoUri, isVideoRepeatEnabled) {
        onDispose {
            playerState.value?.let {
                exoPlayerInstancePool.release(it)
            }
            playerState.value = null
        }
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = blueprint.appearance.margin,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation
    ) {
        // Zero border, margin and padding make the item background and corner radius sit tight
        // around the video itself.
        AtomContainer(
            modifier = Modifier,
            background = blueprint.appearance.itemBackground,
            verticalAlignment = VerticalAlignment.Top,
            border = Border(0, RectDp.EMPTY),
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            cornerRadius = blueprint.appearance.itemCornerRadius,
            elevation = blueprint.appearance.itemElevation
        ) {
            // The update block runs again when playerState changes, so the view picks up the
            // acquired player after the first composition; keyed on the player so a visibility
            // reported before the player arrived is reported again once it is there.
            key(playerState.value) { AndroidView(
                factory = { PlayerView(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(blueprint.appearance.videoAspectRatio.widthRatio)
                    .onActiveChanged { isActive ->
                        val exoPlayer = playerState.value
                        // Becoming visible prepares the player only if it is still idle, then
                        // plays it, and leaving the window pauses it. With no player yet, neither
                        // happens. For example, scrolling the block out of the window drops its
                        // visible height to 0 and pauses playback.
                        if (isActive) exoPlayer?.apply { if (playbackState == Player.STATE_IDLE) prepare() }?.play() else exoPlayer?.pause()
                    },
                update = { it.player = playerState.value }
            ) }
        }
    }
}

// 画面上に表示されているかどうかが変わったときに通知する
private fun Modifier.onActiveChanged(onChanged: (Boolean) -> Unit): Modifier = composed {
    // Starts false, so the first report is made only once the block has a visible height, and a
    // zero-height first layout reports nothing.
    var isActive by remember { mutableStateOf(false) }
    // boundsInWindow is clipped to the window, so a block scrolled fully out of view measures
    // height 0 and counts as inactive. The callback fires only on a change, not on every layout
    // pass.
    onGloballyPositioned { coordinates ->
        val active = coordinates.boundsInWindow().height > 0f
        if (active != isActive) {
            isActive = active
            onChanged(active)
        }
    }
}
