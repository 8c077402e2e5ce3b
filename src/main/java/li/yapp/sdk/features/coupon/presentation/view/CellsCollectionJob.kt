/*
 * Suspends while collecting the view model's cell lists into the fragment's adapter.
 */
package li.yapp.sdk.features.coupon.presentation.view

class CellsCollectionJob(private val fragment: YLCouponFragment) {
    suspend fun run() {
        fragment.viewModel.cellsFlow.collect(CellsCollector(fragment))
    }
}
