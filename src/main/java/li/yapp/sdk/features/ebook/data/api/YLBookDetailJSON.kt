/*
 * Models a book detail feed response whose entries add an author list to the base entry, with
 * @Keep so code shrinking leaves these classes in place.
 */
package li.yapp.sdk.features.ebook.data.api

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookDetailJSON {
    var feed: Feed = Feed()

    // entry
    @Keep
    class Entry : YLEntry() {
        var author: MutableList<YLAuthor> = mutableListOf()

        // Joins the author names with the app's comma string resource, so an author list of "A"
        // and "B" gives "A", comma, "B", and an empty list gives an empty string.
        fun authorsWithComma(context: Context): String {
            val names = author.map { it.name }
            val joinedWithComma = TextUtils.join(context.getString(R.string.shop_comma) , names)
            return joinedWithComma
        }

    }
    // feed
    @Keep
    class Feed : YLFeed<Entry>()
}
