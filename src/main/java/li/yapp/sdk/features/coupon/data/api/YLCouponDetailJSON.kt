/*
 * Gson model of a coupon detail response. The feed carries the coupon's categories along with the
 * used and expired texts, the use-confirmation wording and the countdown explanation. Both the
 * feed and each entry turn their categories into a ParsedCategory on demand.
 */
package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * クーポン詳細の JSON。先頭の entry がクーポン本体、以降は補足情報。
 */
@Keep
class YLCouponDetailJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLCommonFeed<Entry>() {
        var state: YLCouponJSON.State = YLCouponJSON.State()
        var confirm: Confirm = Confirm()
        var countdown: YLCouponJSON.Countdown = YLCouponJSON.Countdown()

        // Marked @Transient so Gson neither reads nor writes it. The first getParsedCategory call
        // fills it and later calls reuse it, so those calls ignore their context and any later
        // change to category.
        @Transient
        private var parsedCategory: YLCouponJSON.ParsedCategory? = null

        fun getParsedCategory(context: Context): YLCouponJSON.ParsedCategory =
            parsedCategory ?: YLCouponJSON.ParsedCategory.parse(context, category).also { parsedCategory = it }
    }

    @Keep
    class Entry : YLEntry() {
        @Transient
        private var parsedCategory: YLCouponJSON.ParsedCategory? = null

        fun getParsedCategory(context: Context): YLCouponJSON.ParsedCategory =
            parsedCategory ?: YLCouponJSON.ParsedCategory.parse(context, category).also { parsedCategory = it }
    }

    /** 利用確認ダイアログの文言 */
    @Keep
    class Confirm {
        var title: String = ""
        var summaryTitle: String = ""
        var summary: String = ""
        var useText: String = ""
        var cancelText: String = ""
    }
}
