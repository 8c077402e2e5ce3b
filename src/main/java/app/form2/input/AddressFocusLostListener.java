package app.form2.input;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

import coroutines.CoroutineLauncher;

/**
 * Starts address auto-fill once, when focus leaves after an edit.
 */
public final class AddressFocusLostListener implements View.OnFocusChangeListener {
    public final InputAddressComponentItem item;

    public AddressFocusLostListener(InputAddressComponentItem inputAddressComponentItem) {
        this.item = inputAddressComponentItem;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && this.item.valueChanged) {
            // The changed flag is cleared right after launching, so a later focus loss without new
            // edits starts nothing.
            CoroutineLauncher.launch(this.item, null, 0, new InputAddressAutoFill(this.item, this.item.info, new AddressInfoConsumer(this.item), null), 3);
            this.item.valueChanged = false;
        }
    }
}
