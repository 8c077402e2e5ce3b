/*
 * Reports the result of a permission request as a snackbar on the fragment's view. It shows the
 * prompt_to_restart_upload string when all permissions were granted and the
 * not_found_storage_permission string otherwise. Nothing is shown once the fragment has no view.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.FragmentActivity

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeSnackbar

class PermissionResultAction(
    private val fragment: YLCustomDetailFragment,
    private val activity: FragmentActivity?,
) : (PermissionManager.PermissionRequestResult) -> Unit {
    override fun invoke(result: PermissionManager.PermissionRequestResult) {
        fragment.view?.let { view ->
            if (result.allGranted) {
                activity!!.makeSnackbar(view, fragment.getString(R.string.prompt_to_restart_upload)).show()
            } else {
                activity!!.makeSnackbar(view, fragment.getString(R.string.not_found_storage_permission)).show()
            }
        }
    }
}
