/*
 * Gson target for the check-in response. Each entry adds an analytics event, initialised so that
 * an entry parsed without that field still holds an event object.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * GPS チェックインの応答 (チェックインできたショップの feed)
 */
@Keep
class GPSCheckinJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>()

    @Keep
    class Entry : YLEntry() {
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }
}
