/*
 * Reads the URL and autoplay flag from the intent that createVideoIntent builds, then passes them
 * and the activity to the Compose content. The companion's access functions let callers outside
 * the class set or clear the keep-screen-on flag through the private helpers.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import li.yapp.sdk.analytics.AnalyticsManager

/**
 * Plays a video file or HLS stream full screen in the app.
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing URL extra becomes an empty string, and autoplay defaults to true when its
        // extra is absent.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val autoPlay = intent.getBooleanExtra(EXTRA_AUTO_PLAY, true)
        // savedInstanceState is null only on a fresh start, so recreation after a rotation does
        // not send the screen view again.
        if (savedInstanceState == null) {
            AnalyticsManager.sendScreenTrackingForVideoPlay(
                this,
                intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_ID)
            )
        }
        setContent {
            VideoPlayerScreenLambda(url, autoPlay, this)
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display from dimming while this window is visible, until
     * clearScreenOn removes it.
     */
    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun clearScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_AUTO_PLAY = "auto_play"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ID = "id"

        /**
         * These keys are the ones onCreate reads back. Title and id may be null and go only to
         * analytics.
         */
        @JvmStatic
        fun createVideoIntent(context: Context, url: String, autoPlay: Boolean, title: String?, id: String?): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ID, id)

        /**
         * Exposes the private keepScreenOn under a fixed JVM name. accessClearScreenOn does the
         * same for clearScreenOn.
         */
        @JvmStatic
        @JvmName("_access\$keepScreenOn")
        internal fun accessKeepScreenOn(activity: VideoPlayerActivity) = activity.keepScreenOn()

        @JvmStatic
        @JvmName("_access\$clearScreenOn")
        internal fun accessClearScreenOn(activity: VideoPlayerActivity) = activity.clearScreenOn()
    }
}
