package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class CellsCollector<T>(private val fragment: YLCouponFragment) : FlowCollector<List<YLCouponCellModel>> {
    override suspend fun emit(value: List<YLCouponCellModel>) {
        fragment.adapter.cells.clear()
        // Keeps a mutable copy of each emitted list, so the adapter never shares the flow's list.
        fragment.adapter.cells =
            value.toMutableList()
        // Redraws every row because each emission replaces the whole list.
        fragment.adapter.notifyDataSetChanged()
    }
}
