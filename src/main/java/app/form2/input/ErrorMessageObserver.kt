/*
 * Shows a list of error messages on an input text component. The decorated text goes into the
 * error label. The text input layout's background switches between the error background and the
 * normal shape and tint, depending on whether the list has any entries.
 */
package app.form2.input

import android.content.Context
import androidx.lifecycle.Observer
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

internal class ErrorMessageObserver(private val viewBinding: ItemForm2InputTextComponentBinding,
                                    private val item: InputTextComponentItem,
                                    private val context: Context?) : Observer<List<String>?> {
  override fun onChanged(errorMessages: List<String>?) {
    viewBinding.errorMessage.text = item.componentInfo
      .appearance.error
      .decorateErrorMessages(
        context!!, errorMessages!!
      )
    // An empty list restores the normal shape and tint, so clearing the errors also removes the
    // error background.
    if (errorMessages.isNotEmpty()) {
      viewBinding.textInputLayout.setBackgroundShape(item.componentInfo.appearance.error.background)
    } else {
      viewBinding.textInputLayout.setBackgroundShape(
        item.componentInfo.appearance.backgroundShape,
        item.componentInfo.appearance.backgroundTintShape
      )
    }
  }
}
