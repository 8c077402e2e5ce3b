/*
 * Replaces the fragment adapter's cells with each emitted list and redraws the whole list.
 */
package li.yapp.sdk.features.coupon.presentation.view

import li.yapp.sdk.features.coupon.domain.YLCouponCell
import kotlinx.coroutines.flow.FlowCollector

class CellsCollector(private val fragment: YLCouponFragment) : FlowCollector<List<YLCouponCell>> {
    override suspend fun emit(value: List<YLCouponCell>) {
        fragment.adapter.cells.clear()
        // Assigns a fresh mutable copy, so later clears never empty the emitted list itself.
        fragment.adapter.cells =
            value.toMutableList()
        // A full refresh is needed because the entire list is swapped.
        fragment.adapter.notifyDataSetChanged()
    }
}
