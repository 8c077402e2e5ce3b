/*
 * Touch listener that gives focus to the selected-items view of a selector component when a press
 * starts.
 */
package app.form2.input;

import android.view.MotionEvent;
import android.view.View;

import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;

public final class SelectTouchListener implements View.OnTouchListener {
    public final ItemForm2SelectorComponentBinding binding;

    public SelectTouchListener(ItemForm2SelectorComponentBinding itemForm2SelectorComponentBinding) {
        this.binding = itemForm2SelectorComponentBinding;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Moves focus to the selector on touch down without consuming the event
        if (motionEvent.getAction() == 0) {
            this.binding.selectedItems.requestFocus();
        }
        // Returning false leaves the event to other handlers, such as the view's own click
        // handling.
        return false;
    }
}
