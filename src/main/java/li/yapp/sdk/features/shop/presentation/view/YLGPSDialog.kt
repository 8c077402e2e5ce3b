/*
 * Shows a dialog with no title bar that holds a text and a cancel button, and notifies an optional
 * listener when its view is destroyed. newInstance stores the text under ARGS_TITLE and
 * onCreateDialog reads it back. A dialog created any other way shows empty text.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.ActionBar
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import java.util.Objects
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.MultiClickListener

class YLGPSDialog : DialogFragment() {
    companion object {
        val TAG = YLGPSDialog::class.java.simpleName

        /**
         * ダイアログのインスタンス取得
         */
        fun newInstance(title:String): YLGPSDialog = YLGPSDialog().apply {
            val TAG = this@Companion.TAG

            // The title sits in the arguments bundle, so it is still there when the system
            // recreates the fragment.
            arguments = Bundle().apply { putString(ARGS_TITLE,title) }
        }

        /** 引き渡すデータのキー */
        const val ARGS_TITLE = "ARGS_TITLE"
    }


    /** ダイアログと開発元とのコールバック*/
    var dialogCloseListener: OnDialogCloseListener? = null

    /** キャンセルタップ時のアクション */
    private val cancelClickListener = MultiClickListener(3, this)

    /**
     * Extends Serializable, so an implementation can be put into a Bundle as a serializable value.
     */
    interface OnDialogCloseListener: Serializable {
        /**
         * ダイアログが閉じられたことを開発元に伝える
         */
        fun onDialogClosed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Objects.toString(savedInstanceState)
        // Without an attached activity, the superclass's default dialog is returned.
        val context = activity?:return super.onCreateDialog(savedInstanceState)

        val dialog = Dialog(context, R.style.YLDialogTheme)

        // If the new dialog has no window, it is dropped and the superclass's default dialog is
        // returned instead.
        dialog.window?.also { window ->
            dialog.setCanceledOnTouchOutside(false)
            // requestFeature has to run before setContentView; once content is set, the call
            // throws AndroidRuntimeException.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT)
            dialog.setContentView(R.layout.dialog_gps)
            Objects.toString(dialog)

            // A missing arguments bundle or key yields an empty title.
            val title = arguments?.getString(ARGS_TITLE,"")?:""

            dialog.findViewById<TextView>(R.id.content_text)?.text = title
            dialog.findViewById<Button>(R.id.cancel_button)?.setOnClickListener(cancelClickListener)
        } ?: return super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs whenever the dialog's view is destroyed, not only after a cancel tap. It does
        // nothing when no listener is set.
        dialogCloseListener?.onDialogClosed()
    }
}
