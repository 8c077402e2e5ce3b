package li.yapp.sdk.features.coupon.domain.usecase

import java.util.Date
import li.yapp.sdk.core.util.YLISO8601Date

/**
 * Rules shared by the coupon list and the coupon detail.
 */
object CouponUseCaseUtils {
    /**
     * Whether a running countdown shows its time left: when a barcode or a coupon code is shown
     * with it, when the countdown is limited (not -1), or when less than a day remains until the
     * coupon's expiration.
     */
    fun needCountDownRemain(
        isBarcodeDisplayingInCouponList: Boolean,
        isCouponCodeDisplayingInCouponList: Boolean,
        referenceCouponCountdownTimeInSec: Int,
        expiration: YLISO8601Date?
    ): Boolean {
        val isUnlimitedCountdown = referenceCouponCountdownTimeInSec == -1
        val expirationTime = expiration?.to?.date?.time ?: -1L
        // For example, 90000 s left gives 90000 / 86400 = 1, so one day or more. With no term end,
        // expirationTime is -1, the difference is negative, and the time left is shown.
        val hasOneDayOrMore = 1 <= ((expirationTime - Date().time) / 1000).toInt() / 86400
        return isBarcodeDisplayingInCouponList || isCouponCodeDisplayingInCouponList ||
            !isUnlimitedCountdown || !hasOneDayOrMore
    }
}
