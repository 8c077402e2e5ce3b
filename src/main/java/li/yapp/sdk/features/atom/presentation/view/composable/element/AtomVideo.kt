/*
 * Binds a Player to a PlayerView inside Compose and layers status overlays over the video. Three
 * flags are keyed on the player instance, so they start over when a different player is passed in.
 * They are seeded from the player's current state, then kept up to date by a listener that a
 * DisposableEffect registers and removes. The Box stacks the video surface, then the placeholder,
 * then the buffering indicator, then the error content, so each later child draws above the
 * earlier ones.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.atom.domain.entity.appearance.Image as AtomImageAppearance

/**
 * Shows the player's video without controls. The placeholder image stays on top until the first
 * frame is rendered, a loading indicator shows while buffering, and the error content replaces
 * both when playback fails.
 */
@Composable
fun AtomVideo(
    modifier: Modifier,
    exoPlayer: Player,
    placeholder: AtomImageAppearance,
    placeholderImageUri: Uri,
) {
    // Starts false for each player, so the placeholder covers the surface until the listener
    // reports a rendered frame.
    var isFirstFrameRendered by remember(exoPlayer) { mutableStateOf(false) }
    // Seeding the flag from the current playback state means a player that is already buffering
    // shows the indicator at once, without waiting for a state change.
    var isBuffering by remember(exoPlayer) { mutableStateOf(exoPlayer.playbackState == Player.STATE_BUFFERING) }
    var hasError by remember(exoPlayer) { mutableStateOf(exoPlayer.playerError != null) }

    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                isFirstFrameRendered = true
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering = playbackState == Player.STATE_BUFFERING
            }

            override fun onPlayerError(error: PlaybackException) {
                // Nothing in this composable sets hasError back to false. It stays true until a
                // different player instance resets the remembered state.
                hasError = true
            }
        }
        exoPlayer.addListener(listener)
        // Removing the listener on dispose, or when the key changes to a new player, stops
        // callbacks from writing into state this composable no longer uses.
        onDispose { exoPlayer.removeListener(listener) }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The factory builds the view once, and update assigns the player on each recomposition.
        // onRelease detaches the player when the view leaves the composition.
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false } },
            modifier = Modifier.matchParentSize(),
            update = { it.player = exoPlayer },
            onRelease = { it.player = null },
        )
        if (!isFirstFrameRendered) {
            AtomVideoPlaceHolder(
                modifier = Modifier.matchParentSize(),
                placeHolderAppearance = placeholder,
                placeHolderUri = placeholderImageUri,
                hideIcon = true,
            )
        }
        // The buffering indicator is suppressed whenever an error is showing, so the two never
        // overlap.
        AnimatedVisibility(visible = isBuffering && !hasError) {
            AtomVideoLoadingIndicatorContent()
        }
        if (hasError) {
            AtomVideoLoadingErrorContent()
        }
    }
}
