/*
 * Reports whether a fragment sits at any depth inside a FragmentPopupDialog, by walking its parent
 * fragments.
 */
@file:JvmName("FragmentPopupDialogKt")

package li.yapp.sdk.core.presentation.view.dialog

import androidx.fragment.app.Fragment

fun Fragment.isInPopup(): Boolean {
    return (parentFragment as? FragmentPopupDialog) != null || parentFragment?.isInPopup() == true
}
