/*
 * Closes the dialog that belongs to the captured FragmentPopupDialog each time it is invoked.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final FragmentPopupDialog popupDialog;

    public DismissDialogAction(FragmentPopupDialog fragmentPopupDialog) {
        super(0);
        this.popupDialog = fragmentPopupDialog;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.popupDialog.getDialog();
        // getDialog() can return null, and in that case invoking this action does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
