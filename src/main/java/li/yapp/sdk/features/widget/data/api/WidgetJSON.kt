/*
 * Gson models for a widget feed, which holds a list of entries and a next Date; each entry has
 * content with a source and href, plus a list of link hrefs.
 */
package li.yapp.sdk.features.widget.data.api

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WidgetJSON(
    @SerializedName("feed")
    val feed: Feed
) {
    /**
     * Gson parses the next field into a Date, so the date text it accepts depends on how the Gson
     * instance is configured.
     */
    data class Feed(
        @SerializedName("entry")
        val entries: List<Entry>,
        @SerializedName("next")
        val next: Date
    ) {
        data class Entry(
            @SerializedName("content")
            val content: Content,
            @SerializedName("link")
            val links: List<Link>
        ) {
            data class Link(
                @SerializedName("href")
                val href: String
            )

            data class Content(
                @SerializedName("src")
                val src: String,
                @SerializedName("href")
                val href: String
            )
        }
    }
}
