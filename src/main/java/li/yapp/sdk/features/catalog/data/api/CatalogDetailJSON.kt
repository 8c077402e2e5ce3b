package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * カタログ詳細の JSON
 */
@Keep
class CatalogDetailJSON {
    var feed: Feed = Feed()

    @Keep
    class Entry : YLEntry()

    @Keep
    class Feed : YLFeed<Entry>()
}
