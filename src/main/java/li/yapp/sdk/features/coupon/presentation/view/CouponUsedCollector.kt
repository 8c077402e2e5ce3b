/*
 * Handles each coupon-used event by running UsedCouponUpdateCoroutine with the fragment and the
 * event.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.event.YLCouponUsedEvent

class CouponUsedCollector(private val fragment: YLCouponFragment) : FlowCollector<YLCouponUsedEvent> {
    override suspend fun emit(value: YLCouponUsedEvent) {
        // Runs on Dispatchers.Main so the update can touch views, and suspends the collector until
        // it finishes.
        withContext(Dispatchers.Main, UsedCouponUpdateCoroutine(fragment, value))
    }
}
