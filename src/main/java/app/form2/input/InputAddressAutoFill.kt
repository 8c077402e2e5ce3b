/*
 * Asks the view model for an auto-filled address and passes it to onAutoFilled, either directly or
 * after a yes/no confirmation dialog. autoFill does nothing when the item has no bound view
 * context, when the view model returns null, or when the result has no prefecture selection.
 * canAutoFill compares the current and new info field by field. Any conflict sends the result
 * through the dialog's positive button instead of applying it at once.
 */
package app.form2.input

import android.content.Context
import androidx.appcompat.app.AlertDialog
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem

internal class InputAddressAutoFill(
  private val item: InputAddressComponentItem,
  private val info: InputAddressComponentInfo,
  private val onAutoFilled: (InputAddressComponentInfo) -> Unit
) {

  suspend fun autoFill() {
    val context = item.binding?.root?.context ?: return
    val newInfo = item.viewModel.autoFillAddress(info) ?: return

    // ユーザが選択可能な都道府県の選択肢が存在する場合のみ自動入力を実行する
    if (newInfo.prefectureFieldInfo.selectionIds.isEmpty()) return

    // 以下の場合は自動入力前にユーザに確認する
    // - 都道府県が異なる (ユーザ入力済の場合かつ自動入力の結果と都道府県が異なる場合のみ確認。ユーザ未入力の場合は確認不要)
    // - 市区町村が異なる (ユーザ入力済の場合かつ自動入力の結果と市区町村が異なる場合のみ確認。ユーザ未入力の場合は確認不要)
    // - アドレス1項目が異なる
    // - アドレス2項目が異なる
    // - アドレス3項目が異なる
    if (this.canAutoFill(info, newInfo)) {
      onAutoFilled(newInfo)
    } else {
      AlertDialog.Builder(context)
        .setMessage(context.getText(R.string.form2_text_input_number_confirm_override))
        .setPositiveButton(android.R.string.yes,
          AddressSelectDialogClickListener(onAutoFilled, newInfo))
        .setNegativeButton(android.R.string.no, null)
        .create()
        .show()
    }
  }

  /**
   * @return true: ダイアログ表示なしで自動入力を実行する
   */
  private fun canAutoFill(
    oldInfo: InputAddressComponentInfo,
    newInfo: InputAddressComponentInfo
  ): Boolean {
    // A prefecture conflicts only when the old selection is non-empty and differs from the new
    // one. A city conflicts only when both values are non-empty and differ, so old "A" with new ""
    // passes.
    return (oldInfo.prefectureFieldInfo.selectionIds.isEmpty() ||
      oldInfo.prefectureFieldInfo.selectionIds == newInfo.prefectureFieldInfo.selectionIds) &&
           (oldInfo.cityFieldInfo.value.isEmpty() ||
             newInfo.cityFieldInfo.value.isEmpty() ||
             oldInfo.cityFieldInfo.value == newInfo.cityFieldInfo.value) &&
           !differs(
      oldInfo.address1FieldInfo?.value,
      newInfo.address1FieldInfo?.value
    ) &&
           !differs(
      oldInfo.address2FieldInfo?.value,
      newInfo.address2FieldInfo?.value
    ) &&
           !differs(
      oldInfo.address3FieldInfo?.value,
      newInfo.address3FieldInfo?.value
    )
  }

  private fun differs(oldValue: String?, newValue: String?): Boolean {
    // A null or empty value on either side never counts as a difference, so (null, "x") returns
    // false.
    if (oldValue.isNullOrEmpty() || newValue.isNullOrEmpty()) return false
    return oldValue != newValue
  }
}
