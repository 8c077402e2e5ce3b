/*
 * Sends one coupon detail screen view through four AnalyticsManager calls. Two of them pass the
 * screen name, and three pass the coupon ID as the identifier.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import li.yapp.sdk.analytics.constants.AnalyticsScreen

class CouponDetailScreenTracking(
    private val screenName: String,
    private val couponId: String,
    private val activity: Activity,
) {
    fun track() {
        AnalyticsManager.sendScreenTrackingForYappli(screenName, couponId)
        // No entry ID is sent, so the coupon ID fills the screen name ID slot.
        AnalyticsManager.sendScreenTrackingForStandardServices(
            activity = activity,
            screen = AnalyticsScreen.COUPON_DETAIL_BASIC,
            entryId = null,
            screenNameId = couponId
        )
        AnalyticsManager.sendScreenTracking(
            activity = activity,
            screen = AnalyticsScreen.COUPON_DETAIL_BASIC,
            screenName = screenName
        )
        AnalyticsManager.sendScreenTrackingForApp(couponId)
    }
}
