/*
 * Turns a coupon's categories into a YLCoupon. build reads expiration, use and availability, then
 * classifies the expiration as none, a time left, or a date or term, and measures it against the
 * given now. It formats a message from string resources and records the result by id. The entry
 * overload lets parse errors propagate, while the detail-feed overload returns them as a failed
 * Result.
 */
package li.yapp.sdk.features.coupon.domain

import android.content.Context
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.model.gson.YLCategoryList
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds YLCoupon from a coupon entry's (or detail feed's) categories: "coupon?expiration" (a
 * date, a from/to term or seconds left), "coupon?used", "coupon?last-used" and "coupon?available".
 * Built coupons are kept by id until clear().
 */
class YLCouponManager(private val context: Context) {

    /**
     * Written on every build, replacing any earlier coupon with the same id; emptied only by
     * clear().
     */
    private val coupons = HashMap<String, YLCoupon>()

    fun clear() {
        coupons.clear()
    }

    fun buildCoupon(entry: YLCouponJSON.Entry, now: Date): YLCoupon =
        build(entry.id, entry.category, now)

    fun buildCoupon(feed: YLCouponDetailJSON.Feed, now: Date): Result<YLCoupon> =
        runCatching { build(feed.id, feed.category, now) }

    private fun build(id: String, category: YLCategoryList, now: Date): YLCoupon {
        val expiration = category.getCategoryValue(context, "coupon?expiration")
            ?.takeIf { it.isNotEmpty() }?.let { YLISO8601Date.parse(it) }
        val used = category.getCategoryValue(context, "coupon?used") == "1"
        val lastUsed = category.getCategoryValue(context, "coupon?last-used")
            ?.takeIf { it.isNotEmpty() }?.let { YLISO8601Date.parse(it).date }
        // A coupon is available unless the value is exactly "0", so a missing category counts as
        // available.
        val available = category.getCategoryValue(context, "coupon?available") != "0"
        // Uses the default locale and is created anew on each build.
        val format = SimpleDateFormat(context.getString(R.string.coupon_expiration_date_format))

        var type = YLCoupon.Type.NONE
        var remain = 0L
        var isEnd = false
        var isOutOfTerm = false
        var message: String? = null
        when {
            expiration == null -> Unit
            expiration.isRemain -> {
                type = YLCoupon.Type.REMAIN
                remain = expiration.remain
                isEnd = remain <= 0
                // remain is treated as milliseconds. For example, 90061000 gives 90061 s, which is
                // at least a day, so the days text gets 1. 3725000 gives 3725 s, so the hours text
                // gets 1, 2, 5.
                val seconds = (remain / 1000).toInt()
                message = if (seconds >= 86400) {
                    context.getString(R.string.coupon_remain_days, seconds / 86400)
                } else {
                    context.getString(R.string.coupon_remain_hours, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
                }
            }
            else -> {
                type = YLCoupon.Type.TERM
                // A plain date is only an end date, while a term supplies both bounds, either of
                // which may be absent. With no end date there is no message and the coupon never
                // counts as ended.
                val from = if (expiration.isTerm) expiration.from?.date else null
                val to = if (expiration.isTerm) expiration.to?.date else expiration.date
                isOutOfTerm = from != null && from.after(now)
                isEnd = to != null && to.before(now)
                message = to?.let { context.getString(R.string.coupon_expiration_until, format.format(it)) }
            }
        }
        // The last-used date is kept only for a used coupon, and falls back to now when
        // "coupon?last-used" is missing or empty.
        return YLCoupon(id, type, remain, message, available, isEnd, isOutOfTerm, used, if (used) lastUsed ?: now else null)
            .also { coupons[id] = it }
    }
}
