/*
 * Gson model of the favourites list: one feed whose entries use the shared feed and entry bases.
 */
package li.yapp.sdk.features.favorite.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * お気に入り一覧の JSON
 */
@Keep
class YLFavoriteJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
