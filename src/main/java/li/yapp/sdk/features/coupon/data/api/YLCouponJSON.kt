/*
 * Gson models of the coupon list response, plus the settings derived from a coupon's categories.
 * Gson fills Feed and Entry from JSON, and @Keep keeps their field names for that reflection.
 * Entry.getParsedCategory reads the entry's categories once through ParsedCategory.parse into
 * ints, colors, flags, dates and web links, then caches the result. CouponStyle separately
 * collects the numeric style flags from the same category list.
 */
package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * クーポン一覧の JSON
 */
@Keep
class YLCouponJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        /** お気に入りアイコン */
        var icon: String = ""
        var state: State = State()
    }

    @Keep
    class Entry : YLEntry() {
        var countdown: Countdown = Countdown()

        @Transient
        private var parsedCategory: ParsedCategory? = null

        fun getParsedCategory(context: Context): ParsedCategory =
            parsedCategory ?: ParsedCategory.parse(context, category).also { parsedCategory = it }
    }

    /** 利用済み・期限切れの表示テキスト */
    @Keep
    class State {
        var usedText: String = ""
        var expiredText: String = ""
    }

    /** 有効期限間近の強調表示の説明 */
    @Keep
    class Countdown {
        var title: String = ""
        var content: YLContent = YLContent()
    }

    /** クーポン下部の Web リンク */
    @Keep
    class WebLink(
        val label: String,
        val link: YLLink,
        val tintColor: String,
        val tintTextColor: String,
    )

    /**
     * category ("coupon?KEY", "appearance?KEY") を読み替えた設定値
     */
    class ParsedCategory {
        var margin: Int = 0
        var titleColor: Int = Color.WHITE
        var backgroundColor: Int = Color.TRANSPARENT
        var tintColor: Int = Color.BLACK
        var tintTextColor: Int = Color.WHITE
        var detailTitleColor: Int = Color.BLACK
        var detailTextColor: Int = Color.BLACK
        var countdown: Int = 0
        var inCountdown: Int = 0
        var countdownLimitationSec: Int = 0
        var countdownRemainingSec: Int = 0
        var consumable: Int = 0
        var used: Boolean = false
        var registrationRequired: Boolean = false
        var expiration: YLISO8601Date? = null
        var actionUseTime: YLISO8601Date? = null
        var nowTime: YLISO8601Date? = null
        var webLinks: List<WebLink> = emptyList()

        companion object {
            // Starts from the field defaults and overwrites a field only when its category is
            // present and non-empty. A missing or empty value keeps the default; for example, no
            // "coupon?margin" leaves margin at 0.
            fun parse(context: Context, categories: YLCategoryList): ParsedCategory {
                val parsed = ParsedCategory()
                // value reads "coupon?…" category values and color reads appearance values. Both
                // turn "" into null, so the lines below skip it with ?.let.
                fun value(key: String) = categories.getCategoryValue(context, key)?.takeIf { it.isNotEmpty() }
                // Color.parseColor throws IllegalArgumentException on text it cannot read, which
                // ends this parse.
                fun color(key: String) = categories.getCategoryAppearance(context, key)
                    ?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }

                // A numeric setting that is not a whole number, such as "1.5", fails toIntOrNull
                // and keeps its default.
                value("coupon?margin")?.toIntOrNull()?.let { parsed.margin = it }
                color("title-color")?.let { parsed.titleColor = it }
                color("background-color")?.let { parsed.backgroundColor = it }
                color("tint-color")?.let { parsed.tintColor = it }
                color("tint-text-color")?.let { parsed.tintTextColor = it }
                color("detail-title-color")?.let { parsed.detailTitleColor = it }
                color("detail-text-color")?.let { parsed.detailTextColor = it }
                value("coupon?countdown")?.toIntOrNull()?.let { parsed.countdown = it }
                value("coupon?in-countdown")?.toIntOrNull()?.let { parsed.inCountdown = it }
                value("coupon?countdown-limitation-sec")?.toIntOrNull()?.let { parsed.countdownLimitationSec = it }
                value("coupon?countdown-remaining-sec")?.toIntOrNull()?.let { parsed.countdownRemainingSec = it }
                value("coupon?consumable")?.toIntOrNull()?.let { parsed.consumable = it }
                // Flags are true only for the exact text "1"; "0", "true", a missing value and an
                // empty value all give false.
                parsed.used = value("coupon?used") == "1"
                parsed.registrationRequired = value("coupon?registration-required") == "1"
                // Dates stay null when their category is missing or empty.
                parsed.expiration = value("coupon?expiration")?.let { YLISO8601Date.parse(it) }
                parsed.actionUseTime = value("coupon?action-use-time")?.let { YLISO8601Date.parse(it) }
                parsed.nowTime = value("coupon?now")?.let { YLISO8601Date.parse(it) }
                // The web links carry the raw appearance strings, not parsed ints. An empty or
                // missing tint falls back to opaque black and the tint text to opaque white, and
                // these strings are not checked here.
                val tint = categories.getCategoryAppearance(context, "tint-color").orEmpty().ifEmpty { "#FF000000" }
                val tintText = categories.getCategoryAppearance(context, "tint-text-color").orEmpty().ifEmpty { "#FFFFFFFF" }
                // Each "coupon?web-link" category becomes one link, in list order, with its label
                // as the button text and its term as an HTML href. With no such category, webLinks
                // is empty.
                parsed.webLinks = categories.filter { it.key == "coupon?web-link" }.map {
                    WebLink(it.label, YLLink(href = it.term, type = "text/html"), tint, tintText)
                }
                return parsed
            }
        }
    }

    /**
     * クーポンの表示スタイル ("coupon?style" の値をカンマ区切りで持つ)
     */
    class CouponStyle(private val values: Set<Int>) {
        fun has(value: Int): Boolean = values.contains(value)

        companion object {
            // Merges every "coupon?style" category: terms are split on commas, trimmed and kept
            // only when they are integers. For example, "1, 3,x" plus another "3" gives {1, 3}.
            @JvmStatic
            fun getStyleFromCategories(categories: YLCategoryList): CouponStyle = CouponStyle(
                categories.filter { it.key == "coupon?style" }
                    .flatMap { it.term.split(",") }
                    .mapNotNull { it.trim().toIntOrNull() }
                    .toSet()
            )
        }
    }
}
