/*
 * Holds authentication content as a feed of entries, reusing the shared common feed and entry
 * classes without additions.
 */
package li.yapp.sdk.features.auth.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * 認証コンテンツのレイアウト (feed / entry)
 */
@Keep
class YLAuthJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
