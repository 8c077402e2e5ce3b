package li.yapp.sdk.features.coupon.domain

import java.util.Date

/**
 * One coupon's state, read from its categories against the feed's time: how its expiry is given
 * (type), the milliseconds left for a REMAIN coupon, and whether it is used, ended or not yet
 * started.
 */
class YLCoupon(
    val id: String,
    val type: Type,
    val remain: Long,
    val expiredMessage: String?,
    val isAvailable: Boolean,
    val isEnd: Boolean,
    val isOutOfTerm: Boolean,
    var used: Boolean,
    var lastusedDate: Date?
) {
    enum class Type {
        /** no expiry */
        NONE,
        /** a fixed date or a from/to term */
        TERM,
        /** a time left from the feed's time */
        REMAIN
    }

    val isUsed: Boolean get() = used

    /** epoch milliseconds of the last use, 0 when never used */
    val lastUsedDate: Long get() = lastusedDate?.time ?: 0L

    override fun toString(): String =
        "YLCoupon(id=$id, type=$type, remain=$remain, available=$isAvailable, end=$isEnd, outOfTerm=$isOutOfTerm, used=$used)"
}
