/*
 * On focus gain, builds the titles and adapters for a select component's bottom sheet according to
 * its group style. It then schedules BottomSheetShowAction to run once the soft keyboard has
 * closed in the hosting activity. On focus loss, hides the sheet and reports the lost focus to the
 * view model. Nothing is scheduled when the item has no binding, root view, context or activity.
 */
package app.form2.input;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ConcatAdapter;

import collections.EmptyList;
import collections.IterableConversions;
import collections.IterableSizes;
import internal.ObjectRef;
import lists.ListFactory;

import java.util.ArrayList;

import li.yapp.sdk.core.presentation.extension.ActivitySoftkeyboardExtKt;
import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class SelectFocusListener implements View.OnFocusChangeListener {
    public final InputSelectComponentItem item;

    public SelectFocusListener(InputSelectComponentItem inputSelectComponentItem) {
        this.item = inputSelectComponentItem;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        SelectComponentInfo info = this.item.componentInfo;
        if (hasFocus) {
            Context context = null;
            InputSelectComponentItem inputSelectComponentItem = this.item;
            // Both holders start as the empty list and are filled by the switch.
            // BottomSheetShowAction reads them later.
            ObjectRef titles = new ObjectRef();
            EmptyList emptyList = EmptyList.INSTANCE;
            titles.element = emptyList;
            ObjectRef adapters = new ObjectRef();
            adapters.element = emptyList;
            ArrayList sections = inputSelectComponentItem.sections;
            // The branches depend on the group style's ordinal, so reordering that enum's
            // constants changes which branch runs.
            switch (info.getGroupStyle().ordinal()) {
                case 0:
                    // Grouped items show their group names as titles
                    Iterable<SelectComponentInfo.ItemGroup> itemGroups = info.getItemGroups();
                    ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(itemGroups));
                    for (SelectComponentInfo.ItemGroup group : itemGroups) {
                        arrayList.add(group.getName());
                    }
                    titles.element = arrayList;
                    // The section adapters are used as they are, one list entry per section, next
                    // to one title per item group.
                    adapters.element = sections;
                    break;
                case 1:
                    titles.element = emptyList;
                    // Ordinals 1 and 2 both merge all sections into one ConcatAdapter with no
                    // titles, so the sheet gets a single list.
                    adapters.element = ListFactory.listOf(new ConcatAdapter(IterableConversions.toList(sections)));
                    break;
                case 2:
                    titles.element = emptyList;
                    adapters.element = ListFactory.listOf(new ConcatAdapter(IterableConversions.toList(sections)));
                    break;
                // Any other ordinal keeps both lists empty, and the sheet is still scheduled.
                default:
                    break;
            }
            // The context comes from the binding's root view. A missing binding or root leaves it
            // null and ends the method.
            ViewDataBinding binding = inputSelectComponentItem.binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    context = root.getContext();
                }
            }
            if (context != null) {
                Activity activity = ContextExtKt.getActivity(context);
                if (activity != null) {
                    // Showing the sheet waits until the soft keyboard is closed.
                    ActivitySoftkeyboardExtKt.doOnSoftKeyboardClosed(activity, new BottomSheetShowAction(inputSelectComponentItem, titles, adapters));
                    return;
                }
                return;
            }
            return;
        }
        // On focus loss the sheet is hidden first, then the component is reported as having lost
        // focus.
        Form2ViewModel viewModel = this.item.viewModel;
        viewModel.hideBottomSheet();
        viewModel.onComponentLostFocus(info);
    }
}
