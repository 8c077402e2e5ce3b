/*
 * Collapses the item's bottom sheet with a default Collapse action and no explicit message.
 * Nothing is sent when the channel is null.
 */
package app.form2.input

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

internal class SelectItemCollapseSilently(
  private val item: InputSelectComponentItem
) {

  suspend fun collapse() {
    item.bottomSheetActionChannel?.send(Form2ViewModel.BottomSheet.Action.Collapse())
  }
}
