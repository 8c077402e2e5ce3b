/*
 * Minimal model holding a feed id and title, both starting empty.
 */
package li.yapp.sdk.model.gson.fragmented

/**
 * タブひとつの情報 (feed.title がタブ名)
 */
class YLAppJSON {
    var feed: Feed = Feed()

    class Feed {
        var id: String = ""
        var title: String = ""
    }
}
