/*
 * Renders the view model's load state in the fragment. A loaded state replaces the adapter's cells
 * and redraws the list. An error state shows the error view with reload and back actions. The
 * initial and loading states leave the screen unchanged.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

class StateCollector(private val fragment: YLCouponFragment) : FlowCollector<YLCouponViewModel.State> {
    override suspend fun emit(value: YLCouponViewModel.State) {
        when (value) {
            is YLCouponViewModel.State.Initial -> {
            }
            is YLCouponViewModel.State.Loading -> {
                // ローディング中は何もしない
            }
            is YLCouponViewModel.State.Loaded -> {
                // This is the same swap as CellsCollector: clear the old list, assign a fresh copy
                // of value.data, then redraw all rows.
                fragment.adapter.cells.clear()
                fragment.adapter.cells =
                    value.data.toMutableList()
                fragment.adapter.notifyDataSetChanged()
            }
            is YLCouponViewModel.State.Error -> {
                // ErrorActionType.fromErrorType builds the action from the error type. Its reload
                // callback is RetryLoadAction, which hides this error view and calls reloadData.
                fragment.showErrorView(
                    errorType = value.errorType,
                    actionType = ErrorActionType.fromErrorType(
                        errorType = value.errorType,
                        onReload = RetryLoadAction(fragment),
                        onBack = BackPressAction(fragment)
                    )
                )
            }
        }
    }
}
