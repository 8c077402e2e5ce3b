/*
 * Builds the option row binding by finding the label and check views by id. Each of the five typed
 * setters stores its field and schedules a rebind. That rebind applies the item, the selection and
 * the appearance to the two views.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_selector_component_bottom_sheet layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2SelectorComponentBottomSheetBindingImpl extends ItemForm2SelectorComponentBottomSheetBinding {

    public ItemForm2SelectorComponentBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.label),
            (android.widget.ImageView) root.findViewById(R.id.check));
        // Clears any plain tag and stores this binding on the root via setRootTag, then schedules
        // the first rebind. That rebind already sets the check's visibility from the default false
        // selection.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        requestRebind();
    }

    @Override
    public void setVirtual(boolean virtual) {
        this.mVirtual = virtual;
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs three independent steps: the label text from a non-null item, the check visibility
        // from the selected flag, and the colors from a non-null appearance. Example: with
        // isSelected false and no appearance, the check becomes INVISIBLE and keeps its previous
        // color filter.
        if (mItem != null) { label.setText(mItem.getName()); } check.setVisibility(mIsSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE); if (mAppearance != null) { label.setTextColor(mAppearance.getText().getColor()); check.setColorFilter(mAppearance.getCheckIconColor()); }
    }
}
