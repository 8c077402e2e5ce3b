package li.yapp.sdk.features.coupon.domain

/**
 * Seconds left, split into days, hours, minutes and seconds (destructured in that order).
 */
data class RemainingTime(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
) {
    companion object {
        fun of(totalSeconds: Int): RemainingTime {
            val total = totalSeconds.coerceAtLeast(0)
            return RemainingTime(total / 86400, total / 3600 % 24, total / 60 % 60, total % 60)
        }
    }
}
