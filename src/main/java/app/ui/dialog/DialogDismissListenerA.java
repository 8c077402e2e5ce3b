/*
 * Adapts an optional no-argument callback to a dialog dismiss listener.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListenerA implements DialogInterface.OnDismissListener {

    public final Function0 callback;

    public DialogDismissListenerA(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 callback = this.callback;
        // With a null callback, dismissing does nothing; the dialog argument is never used.
        if (callback != null) {
            callback.invoke();
        }
    }
}
