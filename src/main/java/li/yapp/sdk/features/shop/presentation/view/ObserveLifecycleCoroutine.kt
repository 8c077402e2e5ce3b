/*
 * Drives the shop screen's loading, content and error display from the view model's status flow,
 * collecting only while the fragment is at least STARTED.
 */
package li.yapp.sdk.features.shop.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

class ObserveLifecycleCoroutine(
    private val fragment: YLShopFragment,
    private val model: YLShopViewModel
) {
    /**
     * model.status のStateFlow を fragment の start / stop と連動させて観測
     */
    suspend fun run() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels this collection when the fragment stops and starts it again on
        // the next start, so the current status is delivered again on each return to the screen.
        model.status.collect { status ->
            when (status) {
                YLShopViewModel.Status.Loading -> fragment.showLoading()

                is YLShopViewModel.Status.Success ->
                    fragment.hideLoading()

                is YLShopViewModel.Status.Error -> {
                    // Loading is hidden before the error view appears, as in the success branch,
                    // so no indicator from an earlier Loading status stays on screen.
                    fragment.hideLoading()
                    // The error view is given both a reload action and a back-pressed action bound
                    // to the fragment, and ErrorActionType.fromErrorType receives them together
                    // with the error type.
                    fragment.showErrorView(status.errorType, ErrorActionType.fromErrorType(
                        status.errorType,
                        ReloadDataAction(fragment),
                        ShopBackPressedAction(fragment)
                    ))
                }
            }
        }
    }
}
