package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_input_name_component layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2InputNameComponentBindingImpl extends ItemForm2InputNameComponentBinding {

    /**
     * Both containers are looked up by id. Then the root tag is cleared and set before the first
     * rebind is scheduled.
     */
    public ItemForm2InputNameComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) root.findViewById(R.id.standard_field),
            (android.widget.LinearLayout) root.findViewById(R.id.kana_field));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo.Appearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No dirty flags are kept, so invalidating only schedules a full rebind.
     */
    @Override
    public void invalidateAll() {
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
