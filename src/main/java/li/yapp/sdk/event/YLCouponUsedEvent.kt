/*
 * Event that carries the coupon that was just used.
 */
package li.yapp.sdk.event

import li.yapp.sdk.features.coupon.domain.YLCoupon

class YLCouponUsedEvent(val coupon: YLCoupon)
