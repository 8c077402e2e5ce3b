/*
 * Gson model for the my-page settings feed, plus a parsed view of the feed's categories that is
 * built on demand. Feed holds the parsed result in a transient field, so Gson skips it and it is
 * built at most once per Feed instance.
 */
package li.yapp.sdk.features.point1.data.api

import android.content.Context
import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLBaseParsedCategory
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * GSONのDataClassを作る
 */
@Keep
class YLMypageJSON{
    val feed:Feed = Feed()

    @Keep
    class Entry:YLEntry() {
    }

    @Keep
    class Feed:YLFeed<Entry>(){
        @Transient
        private var parsedCategory:ParsedCategory? = null

        /**
         * Parses only on the first call. Later calls return the cached result even if a different
         * context is passed.
         */
        fun getParsedCategory(context: Context): ParsedCategory {
            var parsed = parsedCategory
            if(parsed == null) {
                parsed = ParsedCategory()
                parsed.parse(context, category)
            }
            parsedCategory = parsed
            return parsed
        }
    }

    class ParsedCategory : YLBaseParsedCategory() {

        /**
         * Stays -1 when the feed has no blur-effect-style category.
         */
        var myPageBlurEffectStyle: Int = -1

        override fun parse(context: Context, categories: YLCategoryList) {
            super.parse(context, categories)
            // マイページ
            if(categories.hasCategoryValue(context, "mypage?blur-effect-style")) {
                // The hasCategoryValue check backs the !!, but a non-numeric value still makes
                // toInt throw NumberFormatException.
                myPageBlurEffectStyle = categories.getCategoryValue(context, "mypage?blur-effect-style")!!.toInt()
            }
        }
    }
}
