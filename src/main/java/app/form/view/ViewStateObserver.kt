/*
 * Holds two lifecycle observers for the form screen. ViewStateObserver animates each state change,
 * shows the progress bar only while the layout loads and the blur only while input is being sent,
 * and shows a snackbar on presentedView for a layout load error or a non-empty send error.
 * ErrorMessagesObserver writes the decorated error text for a date input and switches its
 * background to the error shape while any errors remain.
 */
package app.form.view

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State.InputValueSendError
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State.InputValueSending
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State.LayoutLoadError
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State.LayoutLoading

class ViewStateObserver(
    private val binding: ViewDataBinding,
    private val fragment: Form2Fragment,
    private val presentedView: View,
) : Observer<State> {
  override fun onChanged(state: State) {
    // The constructor accepts any ViewDataBinding, so this cast needs a FragmentForm2Binding.
    val binding = binding as FragmentForm2Binding
    // Started before the visibility changes so that they are animated.
    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition())
    binding.progressBar.visibility = if (state == LayoutLoading) VISIBLE else GONE
    binding.progressBlur.visibility = if (state == InputValueSending) VISIBLE else GONE
    when (state) {
      LayoutLoadError -> {
        // A detached fragment gets no snackbar. The visibilities above are already set by then.
        val activity = fragment.activity ?: return
        val listener = RetryClickListener(fragment, 0)
        // The snackbar offers a retry, which RetryClickListener handles for this fragment.
        activity.makeRequestErrorSnackbar(presentedView, listener = listener)?.show()
      }
      is InputValueSendError -> {
        val activity = fragment.activity ?: return
        // An empty message shows nothing, though the blur has already been hidden.
        if (state.errorMessage.isNotEmpty()) {
          activity.makeSnackbar(presentedView, state.errorMessage)?.show()
        }
      }
      else -> {
      }
    }
  }
}

class ErrorMessagesObserver(
    private val binding: ItemForm2InputDateComponentBinding,
    private val appearance: InputDateComponentInfo.Appearance,
    private val context: Context,
) : Observer<List<String>> {
  override fun onChanged(errorMessages: List<String>) {
    // Also runs for an empty list, so the text is refreshed when errors clear.
    binding.errorMessage.text = appearance.error.decorateErrorMessages(context, errorMessages)
    // エラーがある間はエラー用の背景に切り替える
    if (errorMessages.isNotEmpty()) {
      binding.floatingLabelLayout.setBackgroundShape(appearance.error.background)
    } else {
      // With no errors, the normal shape is restored together with its tint shape.
      binding.floatingLabelLayout.setBackgroundShape(
          appearance.backgroundShape,
          appearance.backgroundTintShape,
      )
    }
  }
}
