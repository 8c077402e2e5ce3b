/*
 * Suspends while collecting the view model's empty-message color into the fragment's empty-message
 * text.
 */
package li.yapp.sdk.features.coupon.presentation.view

class EmptyMessageColorJob(private val fragment: YLCouponFragment) {
    suspend fun run() {
        fragment.viewModel.emptyMessageColor.collect(EmptyMessageColorCollector(fragment))
    }
}
