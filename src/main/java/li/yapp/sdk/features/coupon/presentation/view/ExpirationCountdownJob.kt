/*
 * Feeds the same cellsFlow that fills the adapter into the countdown collector.
 */
package li.yapp.sdk.features.coupon.presentation.view

class ExpirationCountdownJob(private val fragment: YLCouponFragment) {
    suspend fun run() {
        fragment.viewModel.cellsFlow.collect(ExpirationCountdownCollector(fragment))
    }
}
