package app.horizontalscroll

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer

/**
 * [mediaUri] の HLS MediaSource を作成し、[ExoPlayerInstancePool.retain] で ExoPlayer を取得する。
 *
 * 取得できた場合はループ設定と音量 0 を適用し、結果（取得できなければ null）を [playerState] に保持する。
 *
 * @param playerState 取得した ExoPlayer インスタンスを保持する
 * @param exoPlayerPool ExoPlayer を管理する pool
 * @param context MediaSource の生成に使う
 * @param mediaUri 再生対象の media uri
 * @param looping ExoPlayer のループ再生設定
 */
internal suspend fun retainExoPlayer(
    playerState: MutableState<ExoPlayer?>,
    exoPlayerPool: ExoPlayerInstancePool,
    context: Context,
    mediaUri: Uri,
    looping: Boolean
) {
    val mediaSource = YLExoPlayer.createMediaSource(
        context,
        mediaUri,
        "application/vnd.apple.mpegurl",
        YLExoPlayer.Companion.VideoType.EmbedVideo
    )

    // The pool may return null; that null is still stored so the state shows no player.
    val player = exoPlayerPool.retain(mediaSource)
    player?.run {
        repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        // Volume 0 keeps the embedded video silent.
        volume = 0f
    }
    // This is written after the settings, so readers never see a player without loop and volume
    // applied.
    playerState.value = player
}
