/*
 * Applies each emitted color to the fragment's empty-message text view.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class EmptyMessageColorCollector(private val fragment: YLCouponFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value is used as a color int, not a resource id.
        fragment.binding.emptyMessage.setTextColor(value)
    }
}
