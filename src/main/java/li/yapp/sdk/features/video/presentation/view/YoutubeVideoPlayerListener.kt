/*
 * Listener that drives a YouTube player for YoutubeVideoPlayerActivity: once the player is ready
 * it loads the activity's video from its stored position, and on any player error it shows a
 * confirm dialog that closes the activity.
 */
package li.yapp.sdk.features.video.presentation.view

import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmErrorMessageDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class YoutubeVideoPlayerListener(
    private val activity: YoutubeVideoPlayerActivity
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(
            videoId = activity.videoId,
            startSeconds = activity.playPosition,
        )
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        super.onError(youTubePlayer, error)
        activity.showConfirmErrorMessageDialog(
            errorType = when (error) {
                // Only a missing video maps to a server error; every other player error is
                // reported as unknown.
                PlayerError.VIDEO_NOT_FOUND -> ErrorType.ServerError
                else -> ErrorType.UnknownError
            },
            messageId = R.string.video_youtube_player_error,
            onPositive = { activity.finish() },
        )
    }
}
