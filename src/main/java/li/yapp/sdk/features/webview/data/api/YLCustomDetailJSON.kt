/*
 * Gson model for a custom detail JSON: the root holds one Feed, whose fields are filled from the
 * JSON keys named in the SerializedName annotations, and whose entries are Entry objects. Every
 * field has a default, so a key missing from the JSON keeps that default; androidCredential stays
 * null in that case. Feed also derives flags from its category through ParsedCategory, which is
 * built on the first getParsedCategory call and then kept in a field that Gson neither reads nor
 * writes.
 */
package li.yapp.sdk.features.webview.data.api

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.YLLink

@Keep
/**
 * YLCustomDetailJSON クラス
 *
 * detail jsonのcustomsに対応したモデルクラス
 */
class YLCustomDetailJSON {

    var feed : Feed = Feed()

    /**
     * ☆=====================
     * ☆ Feed
     * ☆=====================
     */
    @Keep
    class Feed: YLCommonFeed<Entry>() {

        /**
         * Category の値を解釈したクラス
         */
        class ParsedCategory {
            /**
             * These defaults stay in place when the category has no value for the matching key, so
             * auto-reloading is off and going back is allowed.
             */
            var isAutoReloading = false
            var canGoBack = true

            companion object {
                /**
                 * Each key is checked with hasCategoryValue before it is read, and only the exact
                 * string "1" gives true. For example, a missing can-go-back keeps true, while "0",
                 * "true" or "" all give false.
                 */
                fun parse(context : Context, feed: Feed) : ParsedCategory {
                    val parsedCategory = ParsedCategory()

                    if (feed.category.hasCategoryValue(context, "custom?auto-reloading")) {
                        parsedCategory.isAutoReloading = feed.category.getCategoryValue(context, "custom?auto-reloading") == "1"
                    }
                    if (feed.category.hasCategoryValue(context, "custom?can-go-back")) {
                        parsedCategory.canGoBack = feed.category.getCategoryValue(context, "custom?can-go-back") == "1"
                    }
                    return parsedCategory
                }
            }
        }

        // A map from string keys to lists of strings; an empty map when the key is absent.
        @SerializedName("overridable-http-header-field")
        var overridableHttpHeaderField: Map<String, List<String>> = HashMap()

        var icon: String = ""

        @SerializedName("exception-link")
        var exceptionLink: List<YLLink> = ArrayList()

        // Transient, so Gson skips this cache when it deserializes or serializes the feed.
        @Transient
        private var parsedCategory : ParsedCategory? = null

        // The first call parses with the given context and stores the result. Later calls return
        // that same object without reading the category again, whatever context they pass.
        fun getParsedCategory(context: Context): ParsedCategory {
            if (parsedCategory == null) {
                parsedCategory = ParsedCategory.parse(context, this)
            }
            return parsedCategory!!
        }
        // Null when the JSON has no android-credential object.
        @SerializedName("android-credential")
        var androidCredential : AndroidCredential? = null

        /** 入力補助の対象 (name にカンマ区切りの入力項目名、uri に対象ページの URL) */
        var contributor: List<YLContributor> = ArrayList()
    }

    @Keep
    class AndroidCredential {
        @SerializedName("override-url-key")
        var overrideUrlKey : String? = null

        @SerializedName("credential-json-key")
        var credentialJsonKey : String? = null
    }

    /**
     * ☆=====================
     * ☆ Entry
     * ☆=====================
     */
    @Keep
    class Entry : YLCommonEntry() {

        var content: String = ""
    }
}
