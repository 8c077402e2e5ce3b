/*
 * Focus listener for a text input with three jobs. It can show the component's placeholder as the
 * hint only while the field is focused. It reports focus loss to the view model. It then forwards
 * every focus change to an extra listener the item may hold.
 */
package app.form2.input;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final boolean showHintOnFocus;
    public final TextInputEditText editText;
    public final InputTextComponentItem item;

    public TextInputFocusListener(boolean showHintOnFocus, TextInputEditText textInputEditText, InputTextComponentItem inputTextComponentItem) {
        this.showHintOnFocus = showHintOnFocus;
        this.editText = textInputEditText;
        this.item = inputTextComponentItem;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // The placeholder is shown as hint only while the field has focus
        if (this.showHintOnFocus) {
            TextInputEditText textInputEditText = this.editText;
            // On blur the hint is set to an empty string, which removes the placeholder text.
            textInputEditText.setHint(hasFocus ? this.item.getComponentInfo().getPlaceholder() : "");
        }
        // This report is made whether or not the hint is handled here.
        if (!hasFocus) {
            this.item.getViewModel().onComponentLostFocus(this.item.getComponentInfo());
        }
        // The listener is read on each call, so one set on the item later still gets events. It
        // runs after the view model has been told.
        View.OnFocusChangeListener listener = this.item.getOnFocusChangeListener();
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
    }
}
