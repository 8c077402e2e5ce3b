/*
 * Disposable handle for a listener registered on a media player. It keeps the player and the
 * listener so that dispose can detach exactly that listener.
 */
package app.ui;

import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackListenerDisposable implements DoOnPlaybackStateReadyDisposable {
    public final Player.Listener listener;
    public final Player player;

    public PlaybackListenerDisposable(Player player, Player.Listener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override // li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
    public void dispose() {
        Player player = this.player;
        Intrinsics.checkNotNullParameter(player, "$this_doOnPlaybackStateReady");
        Player.Listener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Only this listener is removed; other listeners on the player are left attached.
        player.removeListener(listener);
    }
}
