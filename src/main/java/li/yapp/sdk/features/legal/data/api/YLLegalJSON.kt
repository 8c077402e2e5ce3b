package li.yapp.sdk.features.legal.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed

/**
 * 規約・ライセンス画面 (legal) の API レスポンス
 *
 * feed の entry が一覧の各行で、そのリンクが各詳細ページを開く。
 */
@Keep
class YLLegalJSON {
    /**
     * Defaults to an empty Feed, so a response without feed still gives a non-null feed with blank
     * logo and rights.
     */
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        /** 画面下部に出すロゴ画像の URL */
        var logo: String = ""

        /** 画面下部に出すコピーライト */
        var rights: String = ""
    }

    @Keep
    class Entry : YLCommonEntry()
}
