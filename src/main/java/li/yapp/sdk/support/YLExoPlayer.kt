package li.yapp.sdk.support

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * Builds the media sources of the app's video players.
 */
class YLExoPlayer {
    companion object {
        /**
         * The kind of player a source is made for; embedded videos (atom video items, bio and
         * horizontal scroll blocks) play muted.
         */
        enum class VideoType(val volume: Float) {
            /**
             * A volume of 0 means players of this type start silent.
             */
            EmbedVideo(0f),
        }

        /**
         * A source for uri; mimeType (for example "application/vnd.apple.mpegurl") tells the
         * factory the stream format when the URL does not.
         */
        fun createMediaSource(context: Context, uri: Uri, mimeType: String?, videoType: VideoType): MediaSource {
            // A null mimeType lets the factory infer the format from the URI. The VideoType goes
            // in as the item's tag, so it can be read back from the current media item.
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .setTag(videoType)
                .build()
            // Builds a new factory on every call; DefaultDataSource reads http(s), file and asset
            // URIs through the given context.
            return DefaultMediaSourceFactory(DefaultDataSource.Factory(context))
                .createMediaSource(mediaItem)
        }
    }
}
