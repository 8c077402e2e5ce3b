/*
 * Turns each loading state from a flow into changes on the multiple-selection fragment's screen.
 * Each state first sets the spinner's visibility. Loading empties the list and hides any error
 * view. Loaded fills the list and re-selects items whose ids are already in the fragment's info
 * parameters. Error shows an error view and pins it under the toolbar border. The collector holds
 * no state of its own; it reads and writes the fragment's adapter, binding, selection tracker and
 * view.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo
import java.io.IOException

class DataLoadingStateCollector<T>(
    private val fragment: YLValviLiaSearchMultipleSelectionFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a DataLoadingState throws
        // ClassCastException here.
        val state = value as DataLoadingState<*>
        // This runs before the branch, so the spinner is also hidden for Initial, which returns at
        // once.
        fragment.binding?.loading?.visibility = if (state is DataLoadingState.Loading) View.VISIBLE else View.GONE

        when (state) {
            DataLoadingState.Initial -> return
            is DataLoadingState.Loading -> {
                // The count is read before clearing so that the removal notice covers the rows
                // that were shown.
                val itemCount = fragment.adapter.itemCount
                fragment.adapter.items.clear()
                fragment.adapter.notifyItemRangeRemoved(0, itemCount)
                fragment.hideErrorView()
            }
            is DataLoadingState.Loaded -> {
                val items = state.data as List<SearchDrillDownInfo.ListItem>
                // These are the items whose itemId appears in getInfo().param, so earlier choices
                // reappear after the list is replaced.
                val selectItems = items.filter {
                    fragment.getInfo().param.contains(it.itemId)
                }
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(items)
                fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount)

                // Without a tracker no selection is restored; with one, rows are notified again so
                // they redraw in their selected state.
                fragment.selectionTracker?.let {
                    it.setItemsSelected(selectItems, true)
                    fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount)
                }
            }
            is DataLoadingState.Error -> {
                // An IOException always counts as a network error; any other failure is a server
                // error when the device is online, otherwise a network error.
                val errorType = if (state.throwable is IOException) ErrorType.NetworkError else {
                    if (YLNetworkUtil.isOnline(fragment.requireContext())) ErrorType.ServerError else ErrorType.NetworkError
                }
                val messageView = fragment.showErrorView(
                    errorType = errorType,
                    actionType = ErrorActionType.fromErrorType(
                        errorType,
                        SearchChildItemsRequester(fragment.viewModel),
                        MultipleSelectionCloseFunction(fragment)
                    ),
                    clearToken = true
                )
                // This clones the root's constraints, attaches the message view's top to the
                // toolbar border's bottom and applies them back; the root view must be a
                // ConstraintLayout.
                val constraintSet = ConstraintSet()
                constraintSet.clone(fragment.view as ConstraintLayout)
                constraintSet.connect(
                    messageView.id,
                    ConstraintSet.TOP,
                    R.id.toolbar_border,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(fragment.view as ConstraintLayout)
            }
        }
    }

}
