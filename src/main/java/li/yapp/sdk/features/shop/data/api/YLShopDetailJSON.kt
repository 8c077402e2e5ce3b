package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep

/**
 * ショップ詳細の JSON (feed はショップ一覧と同じ形)
 */
@Keep
class YLShopDetailJSON {
    /**
     * Reuses YLShopJSON.Feed, so detail and list responses parse into the same feed type.
     */
    var feed: YLShopJSON.Feed = YLShopJSON.Feed()
}
