/*
 * Builds the selector binding by looking up its four views by id in the root. Each typed setter
 * stores its value and then schedules the rebind that updates the label and focusability.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_selector_component layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2SelectorComponentBindingImpl extends ItemForm2SelectorComponentBinding {

    public ItemForm2SelectorComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout) root.findViewById(R.id.floating_label_layout),
            (com.google.android.flexbox.FlexboxLayout) root.findViewById(R.id.selected_items),
            (android.widget.TextView) root.findViewById(R.id.info_message),
            (android.widget.TextView) root.findViewById(R.id.error_message));
        // Clears the root's plain tag and marks the root with this binding through setRootTag. It
        // then requests the first rebind so the views reflect the initial field values.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo componentInfo) {
        this.mComponentInfo = componentInfo;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setReadonly(boolean readonly) {
        this.mReadonly = readonly;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values can only be passed through the typed setters.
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
        // The label is written only when component info is set, so a null info keeps the previous
        // label. Focus is written on every rebind. readonly true gives setFocusable(false) and
        // setFocusableInTouchMode(false); readonly false restores both to true.
        if (mComponentInfo != null) { floatingLabelLayout.setLabel(mComponentInfo.getName()); } selectedItems.setFocusable(!mReadonly); selectedItems.setFocusableInTouchMode(!mReadonly);
    }
}
