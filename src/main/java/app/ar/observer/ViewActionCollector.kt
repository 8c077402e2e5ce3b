/*
 * Applies each action from the AR image view model to the fragment: an error shows the fragment's
 * error UI for its type with a no-data message, and an exit finishes the host activity.
 */
package app.ar.observer

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel

internal class ViewActionCollector(private val fragment: YLARCoreAugmentedImageFragment) : FlowCollector<YLARCoreAugmentedImageViewModel.ViewAction> {
    override suspend fun emit(value: YLARCoreAugmentedImageViewModel.ViewAction) {
        when(value) {
            is YLARCoreAugmentedImageViewModel.ViewAction.Error -> {
                fragment.showErrorWithErrorType(value.errorType, R.string.common_message_no_data_found_error)
            }
            is YLARCoreAugmentedImageViewModel.ViewAction.Exit -> {
                // Nothing happens if the fragment has no activity.
                fragment.activity?.finish()
            }
        }
    }
}
