/*
 * Handles a click on the check-in dialog's button: a non-empty action is parsed as a Uri and
 * passed to the dialog's router, but only while an activity is attached. The dialog is dismissed
 * in every case.
 */
package app.calmerio

import android.net.Uri
import android.view.View
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog

/**
 * チェックイン完了ダイアログのボタン。遷移先があれば開き、ダイアログを閉じる
 */
internal class CheckinDialogClickListener(
    private val action: String,
    private val dialog: YLCheckinDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = dialog.activity
        if (action.isNotEmpty() && activity != null) {
            dialog.router.redirect(activity, Uri.parse(action))
        }
        dialog.dismiss()
    }
}
