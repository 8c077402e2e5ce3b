/*
 * Shows a YouTube player filling the window for the id in the intent. The activity keeps the last
 * reported second in playPosition, which onSaveInstanceState stores and onCreate restores. Two
 * listeners are added: YoutubeVideoPlayerListener, which is given this activity, and one that
 * copies each reported second into playPosition.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import li.yapp.sdk.analytics.AnalyticsManager

/**
 * Plays a YouTube video full screen inside the app; the listener starts it from playPosition and
 * closes the screen after an error dialog.
 */
class YoutubeVideoPlayerActivity : AppCompatActivity() {

    /**
     * Read from the intent on every access, and empty when the extra is missing.
     */
    val videoId: String
        get() = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()

    /** Seconds to resume from; kept across configuration changes. */
    var playPosition: Float = 0f
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start begins at 0. A recreated activity takes the value saved under
        // STATE_PLAY_POSITION.
        playPosition = savedInstanceState?.getFloat(STATE_PLAY_POSITION) ?: 0f
        // Screen tracking is sent only on a fresh start, not on recreation.
        if (savedInstanceState == null) {
            AnalyticsManager.sendScreenTrackingForVideoPlay(
                this,
                intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_ID)
            )
        }
        val playerView = YouTubePlayerView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // As a lifecycle observer, the player view receives this activity's lifecycle events.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(YoutubeVideoPlayerListener(this))
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // If the player reports 12.5 seconds, playPosition becomes 12.5, and that value is
            // saved if the activity is then destroyed for recreation.
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                playPosition = second
            }
        })
        setContentView(playerView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat(STATE_PLAY_POSITION, playPosition)
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ID = "id"
        private const val STATE_PLAY_POSITION = "play_position"

        /**
         * The video id, title and id extras are read back by videoId and by the tracking in
         * onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context, videoId: String, title: String?, id: String?): Intent =
            Intent(context, YoutubeVideoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ID, id)
    }
}
