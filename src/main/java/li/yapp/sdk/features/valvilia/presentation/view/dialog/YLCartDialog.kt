/*
 * Shows a cart dialog whose content is the Compose `CartDialog`, hosted in a `ComposeView` inside
 * a plain `Dialog` with no title and a transparent window that ignores outside touches. Close and
 * continue-shopping both dismiss the fragment. The buy-page action only calls
 * `Callback.openCartWeb` and leaves the dialog open. If there is no activity, or the new `Dialog`
 * has no window, the default `DialogFragment` dialog is returned instead.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.features.valvilia.presentation.view.composable.CartDialog

class YLCartDialog : DialogFragment() {
    fun interface Callback {
        fun openCartWeb()
    }

    companion object {
        /**
         * The only place shown that assigns `callback`; creating the fragment another way leaves
         * it unset.
         */
        fun newInstance(callback: Callback): YLCartDialog {
            return YLCartDialog().apply {
                this.callback = callback
            }
        }
    }

    /**
     * Read only when the buy-page action fires; reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var callback: Callback


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            Dialog(it).apply {
                window?.let { window ->
                    setCanceledOnTouchOutside(false)
                    window.run {
                        // Must run before `setContentView`, because Android rejects feature
                        // requests once content has been added.
                        requestFeature(Window.FEATURE_NO_TITLE)
                        // The transparent window background leaves only the Compose content
                        // visible, with no default dialog frame around it.
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    setContentView(
                        ComposeView(requireContext()).apply {
                            setContent {
                                CartDialog(
                                    onClickClose = {
                                        this@YLCartDialog.dismiss()
                                    },
                                    onClickBuyPage = {
                                        callback.openCartWeb()
                                    },
                                    onClickContinueShopping = {
                                        this@YLCartDialog.dismiss()
                                    }
                                )
                            }
                        }
                    )
                } ?: return super.onCreateDialog(savedInstanceState)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
