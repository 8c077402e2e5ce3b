package li.yapp.sdk.features.weldetor.data.api

import ih.b_2
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLNotice

class YLWeldetorResultJSON {
    class Feed : YLCommonFeed<Entry>() {
        /**
         * Starts as an empty list, so a result without notices needs no null check.
         */
        @b_2("notice") val notice: List<YLNotice> = listOf()
    }

    class Entry : YLCommonEntry()

    @b_2("feed") val feed: Feed = Feed()
}
