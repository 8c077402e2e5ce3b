/*
 * Given a DisposableEffectScope, returns a dispose handler built from the player state and pool
 * captured at construction. The scope argument is only null-checked, and both captured values go
 * straight into the returned VideoPlayerKt onDispose object, in state-then-pool order, unchanged.
 */
package app.horizontalscroll;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1;

import runtime.DisposableEffectScope;
import runtime.MutableState;

public final class ExoPlayerDisposeEffect extends Lambda implements Function1 {
    public final ExoPlayerInstancePool $playerPool;
    public final MutableState<b6.m_2> $playerState;

    public ExoPlayerDisposeEffect(MutableState<b6.m_2> playerState, ExoPlayerInstancePool playerPool) {
        super(1);
        this.$playerState = playerState;
        this.$playerPool = playerPool;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
        return new VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1(this.$playerState, this.$playerPool);
    }
}
