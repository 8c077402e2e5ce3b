/*
 * Gson models for a stamp-card screen: a Feed holds optional header, footer and history blocks
 * plus the grid's appearance, and each entry carries a three-layer stamp image (background, stamp,
 * badge) and optional analytics. Most fields start with non-null empty values, so keys absent from
 * the JSON leave those defaults in place. @Keep stops shrinking from renaming the fields Gson
 * fills by reflection.
 */
package li.yapp.sdk.features.weldetor.data.api

import android.content.Context
import android.graphics.Rect
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAppearance
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink

class YLWeldetorJSON {
    @Keep class Feed : YLFeed<Entry>() {
        var header: Header? = null
        var footer: Header? = null
        var history: Header? = null
        var appearance: FeedAppearance = FeedAppearance()
    }

    /**
     * The stamp grid's look: besides the colours, the space around the grid and its columns.
     */
    @Keep class FeedAppearance : YLAppearance() {
        var margin: Margin = Margin()
        /**
         * Stays 3 when the JSON has no column_number key.
         */
        @SerializedName("column_number") var columnNumber: Int = 3
    }

    /**
     * Space around a view, in dp.
     */
    @Keep class Margin {
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
        var left: Float = 0f

        /** The margin in pixels for the screen density of the given context. */
        fun withDensity(context: Context): Rect {
            val density = context.resources.displayMetrics.density
            // Rect here only carries four insets, in left, top, right, bottom order, not a real
            // rectangle; each value is truncated, so 10 dp at density 2.75 gives 27 px, not 28.
            return Rect((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
        }
    }

    @Keep class Header {
        var appearance: YLAppearance = YLAppearance()
        var content: YLContent = YLContent()
        var title: String = ""
        var summary: String = ""
        var link: MutableList<YLLink> = mutableListOf()
    }

    @Keep class Entry : YLCommonEntry() {
        var image: StampImage = StampImage()
        var analytics: YLAnalyticsEvent? = null
    }

    @Keep class StampImage {
        var background: Image = Image()
        var stamp: Image = Image()
        var badge: Image = Image()

        @Keep class Image {
            // The JSON keys carry a leading underscore, so they are mapped explicitly.
            @SerializedName("_src") var src: String = ""
            @SerializedName("_type") var type: String = ""
            var size: Size = Size()
        }

        @Keep class Size {
            var height: Int = 0
            var width: Int = 0
        }
    }

    /**
     * The whole response is nested under the "feed" key.
     */
    @SerializedName("feed") var feed: Feed = Feed()
}
