package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.ObjectRelatedWeakQueue

/**
 * Hands out players bound to one Context and takes them back for reuse; pooled players are held
 * weakly, so they may be collected before reuse.
 */
class ExoPlayerInstancePool (
    private val context: Context
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each player dropped from the queue is released through the main-thread handler, since
     * releasing must happen on the player's thread.
     */
    private val playerQueue = ObjectRelatedWeakQueue<Context, ExoPlayer> { player -> handler.post(player::release) }

    private fun createExoPlayer(): ExoPlayer? {
        return try {
            ExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setMediaSourceFactory(DefaultMediaSourceFactory(context))
                .setLoadControl(DefaultLoadControl())
                .build()
        } catch (e: Exception) {
            // Any creation failure yields null, so retain can report "no player" instead of
            // throwing.
            null
        }
    }

    /**
     * Returns a recycled ExoPlayer, or a newly created one if none is pooled,
     * with the given media source set on the main thread.
     * Returns null if a new player cannot be created.
     * */
    suspend fun retain (mediaSource: MediaSource): ExoPlayer? = withContext(Dispatchers.Default) {
        // A pooled player wins over creating a new one; null only when the pool is empty and
        // creation fails.
        val player = playerQueue.pop(context) ?: createExoPlayer() ?: return@withContext null
        // The media source is set on the main thread, while the pool lookup and creation run on
        // Default.
        withContext(Dispatchers.Main) {
            player.setMediaSource(mediaSource)
        }
        player
    }
    /**
     * Stops the player before pooling it so an idle pooled player never keeps playing.
     */
    fun release(exoPlayer: ExoPlayer) {
        exoPlayer.stop()
        // retain the exoplayer for future uses.
        playerQueue.push(context,exoPlayer)
    }
}
