package li.yapp.sdk.features.video.domain.entry

import android.net.Uri

/**
 * 動画をあらわす.
 *
 * @property id entryのID.
 * @property title タイトル.
 * @property linkUri ゲスト動画リンクURI.
 * @property linkType リンク種別 (ゲスト動画リンクの種別TYPE_XX).
 * @property imageUrlString 画像URLリンク.
 * @property imageType 画像のタイプ (imageURLの種別 TYPE_XX).
 */
data class YLVideoContent(
    val id: String,
    val title: String,
    val linkUri: Uri,
    val linkType: String?,
    val imageUrlString: String,
    val imageType: String
)
