/*
 * Models a book SKU feed response whose entries add nothing to the base entry type, kept intact by
 * @Keep.
 */
package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookSkuJSON {
    var feed: Feed = Feed()

    // entry
    @Keep
    class Entry : YLEntry()
    // feed
    @Keep
    class Feed : YLFeed<Entry>()
}
