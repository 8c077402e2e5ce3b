/*
 * Gson target for the scroll menu layout: a feed of entries that adds nothing to the shared base
 * classes.
 */
package li.yapp.sdk.features.scrollmenu.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * スクロールメニューのレイアウト JSON
 */
@Keep
class YLScrollMenuJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
