/*
 * Photo feed parsed from JSON; feed starts as an empty Feed, and @Keep guards these classes
 * against code shrinking.
 */
package li.yapp.sdk.features.photo.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * 写真一覧 / 写真詳細の JSON
 */
@Keep
class YLPhotoJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
