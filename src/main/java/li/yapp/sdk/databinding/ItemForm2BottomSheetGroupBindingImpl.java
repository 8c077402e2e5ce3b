package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_bottom_sheet_group layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2BottomSheetGroupBindingImpl extends ItemForm2BottomSheetGroupBinding {

    /**
     * root.setTag(null) clears the layout's tag before setRootTag records this binding on the
     * root. invalidateAll then schedules the first rebind.
     */
    public ItemForm2BottomSheetGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout declares no variables, so every variable id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so invalidating only schedules a full rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept: a requested rebind always applies the variables again.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        
    }
}
