/*
 * Handles clicks by action code: 0 passes the click to OverlayPanel, and any other code treats the
 * target as a date input binding and focuses the first visible EditText inside its edit container.
 */
package app.ui.click;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;

import sequences.FilteredSequence;
import sequences.InstanceFilter;
import kotlin.sequences.SequencesKt;

import views.ChildViewSequence;

public final class FocusClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FocusClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                OverlayPanel.handleClick((OverlayPanel) target, v);
                break;
            }
            default: {
                ItemForm2InputDateComponentBinding binding = (ItemForm2InputDateComponentBinding) target;
                int stable = InputDateComponentItem.$stable;
                // Leaves focus alone when a field in the container already holds it, so tapping
                // the component does not pull focus away from the field being edited.
                if (binding.editContainer.hasFocus()) {
                    return;
                }

                // Focus the first visible EditText inside the container
                LinearLayout editContainer = binding.editContainer;
                // Children are walked in layout order and kept only if they pass InstanceFilter;
                // each one kept is cast to EditText, so the filter must yield only EditTexts.
                // Hidden or gone fields are passed over, and if none is visible focus does not
                // change.
                FilteredSequence editTexts = SequencesKt.filter(new ChildViewSequence(editContainer), new InstanceFilter());
                FilteredSequence.FilterIterator iterator = new FilteredSequence.FilterIterator(editTexts);
                EditText firstVisible = null;
                while (iterator.hasNext()) {
                    EditText child = (EditText) iterator.next();
                    if (child.getVisibility() == View.VISIBLE) {
                        firstVisible = child;
                        break;
                    }
                }
                if (firstVisible != null) {
                    firstVisible.requestFocus();
                }
                break;
            }
        }
    }
}
