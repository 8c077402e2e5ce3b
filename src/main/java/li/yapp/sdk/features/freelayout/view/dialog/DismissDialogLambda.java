/*
 * Zero-argument Kotlin function that marks a YLFreeLayoutDialog as cancelled, dismisses its
 * Dialog, and returns Unit.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DismissDialogLambda extends Lambda implements Function0 {
    public final YLFreeLayoutDialog dialog;

    public DismissDialogLambda(YLFreeLayoutDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        YLFreeLayoutDialog yLFreeLayoutDialog = this.dialog;
        Dialog dialog2 = yLFreeLayoutDialog.getDialog();
        // If getDialog() returns null, nothing happens and cancelled keeps its old value.
        if (dialog2 != null) {
            // Set before dismiss() so that any dismissal handling that reads cancelled already
            // sees true.
            yLFreeLayoutDialog.cancelled = true;
            dialog2.dismiss();
        }
        return Unit.INSTANCE;
    }
}
