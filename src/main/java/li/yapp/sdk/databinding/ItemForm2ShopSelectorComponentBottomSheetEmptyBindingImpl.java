/*
 * Concrete empty-state binding: message and button are resolved by id, the setter stores the
 * appearance and requests a rebind, and executeBindings copies the message and its color into the
 * message view.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_shop_selector_component_bottom_sheet_empty layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl extends ItemForm2ShopSelectorComponentBottomSheetEmptyBinding {

    /**
     * Lookups run in the super call before invalidateAll, so the first scheduled pass has a
     * message view to write to.
     */
    public ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.message),
            (android.view.View) root.findViewById(R.id.button));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Calling the setter again with a different appearance rewrites both the text and the color on
     * the next pass.
     */
    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance.Empty appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    /**
     * Every id is rejected, so setAppearance is the only way to change the state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept: a requested rebind always applies the variables again.
        return true;
    }

    /**
     * No fields are observed; changes inside the appearance object show only after setAppearance
     * or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null appearance skips both writes, so the message keeps the text and color it had
        // before.
        if (mAppearance != null) { message.setText(mAppearance.getMessage()); message.setTextColor(mAppearance.getText().getColor()); }
    }
}
