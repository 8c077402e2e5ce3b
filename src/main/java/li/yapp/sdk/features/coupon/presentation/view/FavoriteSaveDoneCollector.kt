/*
 * Refreshes the coupon fragment whenever a favorite save finishes.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

class FavoriteSaveDoneCollector(private val fragment: YLCouponFragment) : FlowCollector<YLFavoriteSaveDoneEvent> {
    override suspend fun emit(value: YLFavoriteSaveDoneEvent) {
        // The event's contents are ignored. The refresh coroutine runs on the main dispatcher so
        // it can update views.
        withContext(Dispatchers.Main, YLCouponFragmentRefreshCoroutine(fragment))
    }
}
