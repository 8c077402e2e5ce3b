/*
 * Global layout callback that keeps the selector's selected-items view at a minimum height equal
 * to the paired text field's current height.
 */
package app.form2.input;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;

public final class SelectorHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ItemForm2SelectorComponentBinding binding;
    public final View editText;

    /**
     * Only getHeight is ever called on the stored text field.
     */
    public SelectorHeightSyncListener(ItemForm2SelectorComponentBinding itemForm2SelectorComponentBinding, EditText editText) {
        this.binding = itemForm2SelectorComponentBinding;
        this.editText = editText;
    }

    public final void onGlobalLayout() {
        // Keeps the selected items area at least as tall as the text field
        if (this.binding.selectedItems.getMinimumHeight() != this.editText.getHeight()) {
            this.binding.selectedItems.setMinimumHeight(this.editText.getHeight());
        }
    }
}
