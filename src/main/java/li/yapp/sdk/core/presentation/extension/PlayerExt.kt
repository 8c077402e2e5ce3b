/*
 * Runs a block once the player reaches STATE_READY, either at once or from a one-shot listener.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.media3.common.Player
import app.ui.PlaybackListenerDisposable

/**
 * playerの再生準備が完了するまで待ってから、処理を行う関数
 *
 * @param onPlaybackStateReady 準備完了後の処理
 */
fun Player.doOnPlaybackStateReady(onPlaybackStateReady: () -> Unit): DoOnPlaybackStateReadyDisposable? {
    // If the player is already ready, the block runs synchronously and no listener is registered,
    // so null is returned.
    if (playbackState == Player.STATE_READY) {
        onPlaybackStateReady()
        return null
    } else {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The listener removes itself before running the block, so the block runs at
                    // most once through this path.
                    this@doOnPlaybackStateReady.removeListener(this)
                    onPlaybackStateReady()
                }
            }
        }
        this.addListener(listener)
        return PlaybackListenerDisposable(this, listener)
    }
}
