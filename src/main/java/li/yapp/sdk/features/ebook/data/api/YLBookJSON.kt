/*
 * Models a book layout feed response whose entries each add a mutable author list to the base
 * entry, with @Keep so shrinking leaves the classes in place.
 */
package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookJSON {
    var feed: Feed = Feed()

    // entry
    @Keep
    class Entry : YLEntry() {
        var author: MutableList<YLAuthor> = mutableListOf()
    }
    // feed
    @Keep
    class Feed : YLFeed<Entry>()
}
