/*
 * Shows a modal loading spinner as a dialog fragment. onCreateDialog builds the ProgressDialog
 * only when none is cached and keeps it for getDialog, while onDestroy clears it so the next
 * creation builds a fresh one.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import li.yapp.sdk.R

class YLLoadingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): YLLoadingDialogFragment = YLLoadingDialogFragment()
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Returns the cached dialog, which is null before onCreateDialog runs and after onDestroy.
     */
    override fun getDialog(): Dialog? = progressDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        progressDialog = progressDialog ?: ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT)
            .apply {
                setMessage(getString(R.string.loading))
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
        return progressDialog!!
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog = null
    }
}
