/*
 * Gson model of the notification response: a feed whose entries extend the shared entry type with
 * a list of tag strings.
 */
package li.yapp.sdk.features.notification.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

data class YLNotificationJSON(
    @SerializedName("feed")
    val feed: Feed
) {
    class Feed : YLCommonFeed<Entry>()
    class Entry : YLEntry() {
        @SerializedName("tags")
        val tags: MutableList<String> = mutableListOf()
    }
}
