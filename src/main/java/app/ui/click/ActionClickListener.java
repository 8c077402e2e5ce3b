/*
 * Dispatches a view click by the action code fixed at construction, casting the shared target to
 * the type that code expects. Code 0 hands the click to OverlayPanel, code 1 opens a barcode
 * screen built from a main view model, and any other code moves focus to the day field of a date
 * input item.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.support.YLRakutenPointCard;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A target whose type does not match the action code throws ClassCastException at the cast
        // in that branch.
        switch (action) {
            case 0: {
                OverlayPanel.handleClick((OverlayPanel) target, v);
                break;
            }
            case 1: {
                YLMainViewModel viewModel = (YLMainViewModel) target;
                Intent intent = YLRakutenPointCard.Companion.newBarcodeIntent(viewModel.getApplication());
                // No activity is started when no barcode intent is built or when the clicked
                // view's context resolves to no Activity.
                if (intent != null) {
                    Activity activity = ContextExtKt.getActivity(v.getContext());
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                int stable = InputDateComponentItem.$stable;
                InputDateComponentItem item = (InputDateComponentItem) target;
                ItemForm2InputDateComponentBinding binding = item.binding;
                if (binding != null) {
                    View dayEdit = binding.editDay;
                    if (dayEdit != null) {
                        dayEdit.requestFocus();
                    }
                }
                break;
            }
        }
    }
}
