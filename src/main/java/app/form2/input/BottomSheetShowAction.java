/*
 * Deferred action that opens the bottom sheet for a select component and is run once the soft
 * keyboard has closed. It reads the titles and adapters from shared ObjectRef holders when
 * invoked. It then passes them to the view model with the component's multiple-selection flag, its
 * bottom-sheet appearance and the item's bottom-sheet action channel.
 */
package app.form2.input;

import androidx.recyclerview.widget.RecyclerView;

import functions.Function0;
import internal.Lambda;
import internal.ObjectRef;
import kotlin.Unit;

import java.util.List;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class BottomSheetShowAction extends Lambda implements Function0 {
    public final InputSelectComponentItem item;
    public final ObjectRef<List<String>> titles;
    public final ObjectRef<List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>> adapters;

    public BottomSheetShowAction(InputSelectComponentItem inputSelectComponentItem, ObjectRef<List<String>> titles,
            ObjectRef<List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>> adapters) {
        super(0);
        this.item = inputSelectComponentItem;
        this.titles = titles;
        this.adapters = adapters;
    }

    public final Object invoke() {
        InputSelectComponentItem inputSelectComponentItem = this.item;
        // The element is read here and not in the constructor, so titles and adapters stored after
        // this action was built are the ones shown.
        List<String> list = this.titles.element;
        List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> list2 = this.adapters.element;
        Form2ViewModel viewModel = inputSelectComponentItem.viewModel;
        // The fifth argument to showBottomSheet is passed as null. The call always ends with Unit
        // returned.
        viewModel.showBottomSheet(list, list2, inputSelectComponentItem.componentInfo.getMultipleSelection(), inputSelectComponentItem.componentInfo.getAppearance().getBottomSheet(), null, InputSelectComponentItem.access$getBottomSheetActionChannel$p(inputSelectComponentItem));
        return Unit.INSTANCE;
    }
}
