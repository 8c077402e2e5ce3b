/*
 * Fetches a video item by its two ids and starts either the in-app player for direct or HLS
 * streams or a YouTube view intent, reporting whether an activity was launched.
 */
package li.yapp.sdk.features.video.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity

class VideoDetailScreenLauncher(
    private val videoDetailContentUseCase: VideoDetailContentUseCase,
) {
    suspend fun execute(clickContext: Context, klassId: String, contentId: String): Boolean {
        // Returns false without fetching when either id is empty.
        if (klassId.isEmpty() || contentId.isEmpty()) {
            return false
        }
        // Returns inside these inline callbacks leave execute directly, so success yields true and
        // failure false.
        videoDetailContentUseCase.fetch(klassId, contentId).onSuccess { result ->
            val link = result.link
            val videoUrl = link.href
            val linkType = link.type

            val startActivityParam: Intent = when {
                linkType.startsWith("video/") || linkType == "application/x-mpegURL" || linkType == "application/vnd.apple.mpegURL" -> {
                    // in app video play
                    VideoPlayerActivity.createVideoIntent(clickContext, videoUrl, true, result.title, result.id)
                }
                else -> {
                    if (clickContext is Activity) {
                        AnalyticsManager.sendScreenTrackingForVideoPlay(clickContext, result.title, result.id)
                    }
                    // Third path segment: /embed/abc splits into "", embed, abc giving abc;
                    // shorter paths give an empty id.
                    val youtubeVideoId = Uri.parse(videoUrl).path
                        ?.split("/")
                        ?.getOrNull(2)
                        ?: ""
                    val uri = Uri.parse("vnd.youtube:$youtubeVideoId")
                    // use youtube app to play video.
                    Intent(Intent.ACTION_VIEW, uri).also {
                        it.putExtra("VIDEO_ID", youtubeVideoId)
                    }
                }
            }
            clickContext.startActivity(startActivityParam)
            return true
        }.onFailure {
            return false
        }
        return false
    }

    companion object
}
