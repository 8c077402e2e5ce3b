/*
 * Shows and hides a single tag-identified loading dialog and keeps the shared
 * ProgressDialogDismisser observer on the activity lifecycle only while the dialog is meant to be
 * up.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.core.presentation.view.YLLoadingDialogFragment
import app.ui.ProgressDialogDismisser

/**
 * ローディングのダイアログの表示
 *
 * @receiver FragmentActivity
 */
fun FragmentActivity.showProgressDialog() {
    // The tag lookup keeps repeated calls from stacking dialogs.
    if (supportFragmentManager.findFragmentByTag(YLLoadingDialogFragment::class.simpleName) == null) {
        YLLoadingDialogFragment.newInstance()
            .show(
                supportFragmentManager,
                YLLoadingDialogFragment::class.simpleName
            )
        try {
            // Committing at once lets the next tag lookup see the dialog; this throws
            // IllegalStateException if the manager is already running transactions.
            supportFragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // 無視する
        }
        // Removing first leaves the shared observer registered once.
        lifecycle.removeObserver(ProgressDialogDismisser.INSTANCE)
        lifecycle.addObserver(ProgressDialogDismisser.INSTANCE)
    }
}

fun FragmentActivity.hideProgressDialog() {
    (supportFragmentManager.findFragmentByTag(
        YLLoadingDialogFragment::class.simpleName
    ) as? YLLoadingDialogFragment)?.run {
        this.dismissAllowingStateLoss()
    }
    // Runs even when no dialog was found, so the observer is always detached.
    lifecycle.removeObserver(ProgressDialogDismisser.INSTANCE)
}
