package li.yapp.sdk.features.weldetor.data.api

import ih.b_2
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLFeed

class YLWeldetorListJSON {

    /**
     * Only the inherited entry list is used; each entry becomes one pager page.
     */
    class Feed : YLFeed<Entry>()

    class Entry : YLCommonEntry()

    @b_2("feed") var feed: Feed = Feed()
}
