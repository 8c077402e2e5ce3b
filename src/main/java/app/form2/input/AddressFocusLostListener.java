/*
 * When an address field loses focus after its value changed, starts a coroutine in the item's
 * scope that runs address auto-fill and hands the result to an AddressInfoConsumer. The
 * valueChanged flag is cleared right after launching, so a later blur with no new edits starts
 * nothing.
 */
package app.form2.input;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddressFocusLostListener implements View.OnFocusChangeListener {
    public final InputAddressComponentItem item;

    public AddressFocusLostListener(InputAddressComponentItem inputAddressComponentItem) {
        this.item = inputAddressComponentItem;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && this.item.valueChanged) {
            InputAddressAutoFill autoFill = new InputAddressAutoFill(this.item, this.item.info, new AddressInfoConsumer(this.item));
            // The item itself serves as the coroutine scope. launch returns without waiting, so
            // autoFill finishes after this method has returned.
            BuildersKt.launch(this.item, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> autoFill.autoFill(continuation));
            this.item.valueChanged = false;
        }
    }
}
