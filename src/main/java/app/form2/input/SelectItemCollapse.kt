/*
 * Collapses the item's bottom sheet with a Collapse action that carries the max-selection error
 * message, or an empty message when no view context is bound.
 */
package app.form2.input

import li.yapp.sdk.R
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class SelectItemCollapse(
  private val item: InputSelectComponentItem
) {

  suspend fun collapse() {
    item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse(
      message = item.binding?.root?.context?.getString(R.string.form2_validation_error_message_select_max) ?: ""
    ))
  }
}
