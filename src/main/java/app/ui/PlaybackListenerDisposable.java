package app.ui;

import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable;
import li.yapp.sdk.core.presentation.extension.PlayerExtKt$doOnPlaybackStateReady$listener$1;

import media.PlaybackPlayer;

import jvm.Intrinsics;

/**
 * Handle that removes the playback-ready listener from the player it was added to.
 */
public final class PlaybackListenerDisposable implements DoOnPlaybackStateReadyDisposable {
    public final PlayerExtKt$doOnPlaybackStateReady$listener$1 listener;
    public final PlaybackPlayer player;

    public PlaybackListenerDisposable(PlaybackPlayer player, PlayerExtKt$doOnPlaybackStateReady$listener$1 listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override // li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
    public void dispose() {
        PlaybackPlayer player = this.player;
        Intrinsics.f(player, "$this_doOnPlaybackStateReady");
        PlaybackPlayer.Listener listener = this.listener;
        Intrinsics.f(listener, "$listener");
        // Removing the listener stops later state callbacks; calling dispose again repeats the
        // removal.
        player.removeListener(listener);
    }
}
