/*
 * Reacts to every focus change in the window by syncing an address component's floating label and
 * placeholder with its prefecture selection. A non-empty prefecture selection locks the label
 * collapsed and hides the placeholder. Otherwise the placeholder and the selected state follow
 * whether the label layout currently holds focus.
 */
package app.form2.input;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

public final class AddressFocusLabelListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final InputAddressComponentItem item;
    public final FloatingLabelLayout labelLayout;
    public final TextView placeholder;

    public AddressFocusLabelListener(InputAddressComponentItem inputAddressComponentItem, FloatingLabelLayout floatingLabelLayout, TextView textView) {
        this.item = inputAddressComponentItem;
        this.labelLayout = floatingLabelLayout;
        this.placeholder = textView;
    }

    /**
     * Both views passed in are ignored. The selection and the layout's own focus are read again on
     * each call, so the result is right whichever view gained or lost focus.
     */
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean hasSelection = !this.item.info.getPrefectureFieldInfo().getSelectionIds().isEmpty();
        this.labelLayout.setLockCollapsed(hasSelection);
        // The placeholder is only visible while the layout has focus and nothing is selected
        this.placeholder.setVisibility((!this.labelLayout.hasFocus() || hasSelection) ? 8 : 0);
        // The selected state mirrors focus on every call, so it goes back to false when focus
        // leaves the layout.
        this.labelLayout.setSelected(this.labelLayout.hasFocus());
    }
}
