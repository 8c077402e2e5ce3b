/*
 * Models the photo frame response as a feed of entries that carry analytics data. Its signature is
 * the feed's updated value as text, which the remote data source compares to detect changed
 * layouts.
 */
package li.yapp.sdk.features.photoframe.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

@Keep
class YLPhotoFrameJSON : YLCommonJSON() {

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        var analytics = YLAnalyticsScreen ()
    }

    @Keep
    class Entry : YLEntry() {
        var analytics = YLAnalyticsEvent ()
    }

    var feed = Feed()

    override fun signature(): String {
        return feed.updated.toString()
    }

}
