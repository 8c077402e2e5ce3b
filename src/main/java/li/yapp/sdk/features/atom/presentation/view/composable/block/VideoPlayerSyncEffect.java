/*
 * Coroutine body that starts or pauses an ExoPlayer. Playback is requested only when the shared
 * active flag is true and the scroll flag captured at construction is false. create builds a fresh
 * copy bound to a new continuation, and invoke runs that copy's invokeSuspend at once. Each run
 * therefore reads the active state anew while keeping the captured scroll value.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.runtime.MutableState;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$VideoPlayer$1$1$1$2", f = "VideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class VideoPlayerSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $activeState;
    public final ExoPlayer $player;
    public final boolean $scrollInProgress;

    public VideoPlayerSyncEffect(boolean scrollInProgress, ExoPlayer player, MutableState<Boolean> mutableState, Continuation<? super VideoPlayerSyncEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$scrollInProgress = scrollInProgress;
        this.$player = player;
        this.$activeState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoPlayerSyncEffect(this.$scrollInProgress, this.$player, this.$activeState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoPlayerSyncEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the player is touched.
        ResultKt.throwOnFailure(result);
        boolean active = this.$activeState.getValue().booleanValue();
        Player player = this.$player;
        // Play only while the video is active and the container is not scrolling.
        if (active && !this.$scrollInProgress) {
            // Playback state 1 is Player.STATE_IDLE, so an idle player is prepared before being
            // told to play; other states go straight to setPlayWhenReady.
            if (player.getPlaybackState() == 1) {
                player.prepare();
            }
            player.setPlayWhenReady(true);
        } else {
            // Every inactive or scrolling case pauses by clearing playWhenReady, without releasing
            // or resetting the player.
            player.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }
}
