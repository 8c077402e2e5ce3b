/*
 * Gson model for a result response: a common feed with plain entries, plus a notice list that
 * stays empty when the "notice" key is absent.
 */
package li.yapp.sdk.features.weldetor.data.api

import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLNotice

class YLWeldetorResultJSON {
    class Feed : YLCommonFeed<Entry>() {
        @SerializedName("notice") val notice: List<YLNotice> = listOf()
    }

    class Entry : YLCommonEntry()

    @SerializedName("feed") val feed: Feed = Feed()
}
