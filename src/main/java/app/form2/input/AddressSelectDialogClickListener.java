/*
 * Dialog click handler that passes one fixed address info to the supplied callback, whichever
 * button or list index was clicked.
 */
package app.form2.input;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;

public final class AddressSelectDialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 onSelect;
    public final InputAddressComponentInfo info;

    public AddressSelectDialogClickListener(Function1 function1, InputAddressComponentInfo inputAddressComponentInfo) {
        this.onSelect = function1;
        this.info = inputAddressComponentInfo;
    }

    /**
     * The which index is ignored, so each listener instance has to be built with the info for its
     * own choice.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.onSelect.invoke(this.info);
    }
}
