package li.yapp.sdk.features.video.domain.entry

import li.yapp.sdk.model.gson.YLCategoryList

/**
 * 動画一覧をあらわす.
 *
 * @property id フィードのID.
 * @property category フィードのカテゴリ.
 * @property title タイトル.
 * @property contents 動画の一覧.
 * @property style 一覧の表示スタイル (カテゴリ "style" の値が序数).
 * @property headerType ヘッダーの種別.
 * @property isHeaderVisible ヘッダーを表示するか.
 * @property youtubePlayType YouTube動画の再生方法.
 */
data class YLVideoData(
    val id: String,
    val category: YLCategoryList,
    val title: String,
    val contents: List<YLVideoContent>,
    val style: Style,
    val headerType: HeaderType,
    val isHeaderVisible: Boolean,
    val youtubePlayType: YoutubePlayType,
) {
    /**
     * Only GRID changes the layout; YLVideoFragment shows LIST and UNDEFINED alike as one column.
     */
    enum class Style { LIST, GRID, UNDEFINED }

    enum class HeaderType { TAB, VIDEO_COUNTS }

    /**
     * IN_APP opens YoutubeVideoPlayerActivity; YOUTUBE_APP hands the id to another app through a
     * vnd.youtube link.
     */
    enum class YoutubePlayType { IN_APP, YOUTUBE_APP }
}
