/*
 * Reacts to a permission request result: if any permission was denied, it shows a confirm dialog
 * with the fragment's error message, whose positive button runs PermissionSettingsAction.
 */
package app.ar.observer

import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment

class PermissionResultHandler(private val fragment: YLARCoreBaseFragment) :
    (PermissionManager.PermissionRequestResult) -> Unit {
    override fun invoke(result: PermissionManager.PermissionRequestResult) {
        if (!result.allGranted) {
            // A detached fragment has no context, so no dialog is shown.
            val context = fragment.context ?: return
            context.showConfirmMessageDialog(
                messageResId = fragment.permissionErrorMessageId,
                onPositiveButtonClick = PermissionSettingsAction(fragment)
            )
        }
    }
}
