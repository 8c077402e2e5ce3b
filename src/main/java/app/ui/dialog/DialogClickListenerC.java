/*
 * Adapts an optional no-argument callback to a dialog button click listener.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListenerC implements DialogInterface.OnClickListener {

    public final Function0 callback;

    public DialogClickListenerC(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function0 callback = this.callback;
        // A null callback turns the click into a no-op; the dialog and button index are never
        // used.
        if (callback != null) {
            callback.invoke();
        }
    }
}
