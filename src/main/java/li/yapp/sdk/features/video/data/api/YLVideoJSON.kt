/*
 * Video feed JSON model whose signature is only the feed's updated time, so change detection
 * compares just that timestamp.
 */
package li.yapp.sdk.features.video.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * 動画用JSON.
 */
@Keep
class YLVideoJSON : YLCommonJSON() {
    /**
     * Starts as an empty Feed, so signature() can read feed.updated before any feed is assigned.
     */
    var feed = Feed()

    /**
     * 変更の検出に使うフィード更新時間.
     */
    override fun signature() = "${feed.updated}"

    @Keep
    class Entry : YLEntry()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        var author = YLAuthor()
    }
}
