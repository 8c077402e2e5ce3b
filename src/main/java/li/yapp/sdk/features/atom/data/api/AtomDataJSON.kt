package li.yapp.sdk.features.atom.data.api

/**
 * データソースが返すアイテムの行。各行はキーと文字列の組
 * (image_url, text, text1, text2, text3, video_url, link_url, event_label など)。
 */
class AtomDataJSON {
    /**
     * Starts empty, so a new instance has no rows.
     */
    var items: List<Item> = emptyList()

    class Item {
        var item: Map<String, String> = emptyMap()
    }
}
