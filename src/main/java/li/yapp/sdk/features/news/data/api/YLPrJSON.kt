package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * ニュース (PR) 詳細の JSON
 */
@Keep
class YLPrJSON {
    /**
     * Defaults to an empty feed, so a response without feed gives an empty feed rather than null.
     */
    var feed: Feed = Feed()

    @Keep
    // The page is a free layout: its entries carry the bio cell settings (likes, video, appearance).
    class Feed : YLCommonFeed<YLBioJSON.Entry>()

    @Keep
    class Entry : YLEntry()
}
