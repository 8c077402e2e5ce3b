/*
 * Free-layout screen model: a feed of entries, each carrying likes, a video, analytics and a
 * category list. CategoryAppearance.parse rebuilds an entry's appearance on every read of
 * categoryAppearance. It takes the categories whose key starts with "appearance?", strips that
 * prefix, and converts each known key into a color, a number or a string. getCategoryAppearance
 * substitutes an all-default instance when no such category exists. signature turns the feed's
 * updated date into text.
 */
package li.yapp.sdk.model.gson.fragmented

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry

/**
 * フリーレイアウト (Bio) の JSON。entry ひとつがセルひとつ、見た目は entry の category "appearance?..."。
 */
class YLBioJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    /**
     * The Date goes through string templating, so a null updated gives "null", and feeds with
     * equal updated values give the same signature.
     */
    override fun signature(): String = "${feed.updated}"

    class Feed : YLCommonFeed<Entry>() {
        var device: Device = Device()
        var analytics: YLAnalyticsEvent? = null
    }

    class Device {
        /** 画面の明るさ (1: 最大, 0: 端末の設定, null: 変えない) */
        var brightness: Int? = null
    }

    class Entry : YLEntry() {
        var likes: Likes? = null
        var video: Video = Video()
        var analytics: YLAnalyticsEvent? = null

        /** category の "appearance?..." から読んだ見た目 (該当がなければ null) */
        val categoryAppearance: CategoryAppearance?
            get() = CategoryAppearance.parse(category)

        /**
         * The result is never null. With no appearance category it has a transparent background
         * and every optional field set to null.
         */
        fun getCategoryAppearance(context: Context): CategoryAppearance =
            categoryAppearance ?: CategoryAppearance()
    }

    class Likes {
        var count: Int = 0

        @SerializedName("is_liked")
        var isLiked: Boolean = false
    }

    class Video {
        @SerializedName("_src")
        private var src: String? = null

        @SerializedName("_type")
        private var type: String? = null

        @SerializedName("loop")
        var loopEnabled: Boolean = false

        /**
         * These accessors expose the Gson-filled fields read-only; each stays null when the JSON
         * lacks it.
         */
        fun get_src(): String? = src

        fun get_type(): String? = type
    }

    /**
     * セルの見た目。値のない項目は null (呼び出し側が既定値を使う)。
     */
    class CategoryAppearance {
        /**
         * Unlike the other fields this one is not nullable. It stays transparent unless a parsable
         * "background-color" is present.
         */
        var backgroundColor: Int = Color.TRANSPARENT
        var widthFraction: Float? = null
        var backgroundRepeat: Int? = null
        var imageCornerRadius: Int? = null
        var likeIconType: String? = null
        var likeIconBorderColor: Int? = null
        var likeIconTintColor: Int? = null
        var likeIconWidthFraction: Float? = null
        var textFontSize: Float? = null
        var textFontStyle: Int? = null
        var textColor: Int? = null
        var textGravity: Int? = null
        var detailTextFontSize: Float? = null
        var detailTextFontStyle: Int? = null
        var detailTextColor: Int? = null
        var detailTextGravity: Int? = null

        companion object {
            private const val PREFIX = "appearance?"

            fun parse(categories: YLCategoryList): CategoryAppearance? {
                // Example: the key "appearance?text-color" with the term "#FF0000" becomes the map
                // entry "text-color" to "#FF0000". When a key repeats, associate keeps the last
                // term.
                val values = categories.filter { it.key.startsWith(PREFIX) }
                    .associate { it.key.removePrefix(PREFIX) to it.term }
                if (values.isEmpty()) return null
                return CategoryAppearance().apply {
                    // A background color that fails to parse leaves TRANSPARENT in place rather
                    // than null.
                    values["background-color"]?.let(::color)?.let { backgroundColor = it }
                    // A number that fails to parse becomes null; for example "abc" for
                    // width-fraction gives null. Keys not named here are ignored.
                    widthFraction = values["width-fraction"]?.toFloatOrNull()
                    backgroundRepeat = values["background-repeat"]?.toIntOrNull()
                    imageCornerRadius = values["image-corner-radius"]?.toIntOrNull()
                    likeIconType = values["like-icon-type"]
                    likeIconBorderColor = values["like-icon-border-color"]?.let(::color)
                    likeIconTintColor = values["like-icon-tint-color"]?.let(::color)
                    likeIconWidthFraction = values["like-icon-width-fraction"]?.toFloatOrNull()
                    textFontSize = values["text-font-size"]?.toFloatOrNull()
                    textFontStyle = values["text-font-style"]?.toIntOrNull()
                    textColor = values["text-color"]?.let(::color)
                    textGravity = values["text-gravity"]?.toIntOrNull()
                    detailTextFontSize = values["detail-text-font-size"]?.toFloatOrNull()
                    detailTextFontStyle = values["detail-text-font-style"]?.toIntOrNull()
                    detailTextColor = values["detail-text-color"]?.let(::color)
                    detailTextGravity = values["detail-text-gravity"]?.toIntOrNull()
                }
            }

            /**
             * Both parse exceptions map to null, so one bad color does not stop the other keys
             * from being read.
             */
            private fun color(value: String): Int? =
                try {
                    Color.parseColor(value)
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
        }
    }
}
