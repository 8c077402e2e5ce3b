/*
 * Models mirroring the music API's root JSON: a feed with an icon, whose entries each carry a
 * source icon and a list of authors.
 */
package li.yapp.sdk.features.music.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * API のルート JSONObject と一対一対応
 */
@Keep
data class YLMusicJSON(
    val feed: Feed,
) {
    @Keep
    data class Feed(val icon: String) : YLFeed<Entry>()

    /**
     * @see YLEntry
     */
    @Keep
    data class Entry(val source: Source, val author: List<YLAuthor>) : YLEntry() {

        @Keep
        data class Source(val icon: String)
    }
}
