package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import b6.h0
import b6.i_2
import b6.k_2
import b6.m_2
import k6.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.ObjectRelatedWeakQueue
import o6.l
import w5.a_2

/**
 * Hands out players bound to one Context and takes them back for reuse; pooled players are held
 * weakly, so they may be collected before reuse.
 */
class ExoPlayerInstancePool (
    private val context: Context
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each player dropped from the queue is stopped through the main-thread handler, since
     * stopping must happen on the player's thread.
     */
    private val playerQueue = ObjectRelatedWeakQueue<Context, m_2> { player -> handler.post(player::stop) }

    private fun createExoPlayer(): m_2? {
        return try {
            m_2.b_2(context, k_2(context)).also {
                it.b(l(context))
                it.a(i_2())
                a_2.d(!it.t)
                it.t = true
            }.let { h0(it) }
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
    suspend fun retain (mediaSource: u_2): m_2? = withContext(Dispatchers.Default) {
        // A pooled player wins over creating a new one; null only when the pool is empty and
        // creation fails.
        val player = playerQueue.pop(context) ?: createExoPlayer() ?: return@withContext null
        // The media source is set on the main thread, while the pool lookup and creation run on
        // Default.
        withContext(Dispatchers.Main) {
            player.l(mediaSource)
        }
        player
    }
    /**
     * Stops the player before pooling it so an idle pooled player never keeps playing.
     */
    fun release(exoPlayer: m_2) {
        exoPlayer.stop()
        // retain the exoplayer for future uses.
        playerQueue.push(context,exoPlayer)
    }
}
