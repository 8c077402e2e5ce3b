/*
 * Gson target for shop list and shop detail responses. The feed adds an icon, a description,
 * options and screen analytics. Each entry adds info, a description and event analytics.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * ショップ一覧 / ショップ詳細の JSON
 */
@Keep
class YLShopJSON : YLCommonJSON() {

    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        var icon: String? = null
        var description: String? = null
        var options: Map<String, String>? = null
        var analytics: YLAnalyticsScreen = YLAnalyticsScreen()
    }

    @Keep
    class Entry : YLEntry() {
        var info: String? = null
        var description: String? = null
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }

    /**
     * feed の updated が変わったときだけ新しいデータとみなす
     */
    override fun signature(): String {
        // Nothing but updated goes into the signature, so entries that change without a new
        // updated value are not seen as new data.
        return feed.updated.toString()
    }
}
