/*
 * Abstract data binding base for a bottom sheet group layout that exposes a single RecyclerView
 * and holds no variables. Its static inflate and bind go through ViewDataBinding with the default
 * binding component, which builds the concrete binding for this layout id; the result is cast to
 * this base type.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_bottom_sheet_group layout (form2).
 */
public abstract class ItemForm2BottomSheetGroupBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding.
     */
    protected ItemForm2BottomSheetGroupBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static ItemForm2BottomSheetGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2BottomSheetGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_bottom_sheet_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2BottomSheetGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that is already inflated, looking the binding up by this layout id.
     */
    public static ItemForm2BottomSheetGroupBinding bind(View view) {
        return (ItemForm2BottomSheetGroupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_bottom_sheet_group);
    }
}
