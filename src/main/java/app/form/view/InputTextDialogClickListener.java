/*
 * Dialog click handler that writes a fixed text, captured at construction, into an input text
 * component item.
 */
package app.form.view;

import android.content.DialogInterface;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class InputTextDialogClickListener implements DialogInterface.OnClickListener {

    public final InputTextComponentItem item;

    public final String text;

    public InputTextDialogClickListener(InputTextComponentItem item, String text) {
        this.item = item;
        this.text = text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        InputTextComponentItem inputTextComponentItem = this.item;
        // The which argument is ignored, so every dialog button applies the same text.
        inputTextComponentItem.updateText(this.text);
    }
}
