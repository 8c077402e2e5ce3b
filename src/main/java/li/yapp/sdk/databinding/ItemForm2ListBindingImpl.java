/*
 * Creates the list row binding from an inflated root by finding its four views by id. Each of the
 * four typed setters stores its field and schedules a rebind, whose executeBindings fills the row.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_list layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2ListBindingImpl extends ItemForm2ListBinding {

    public ItemForm2ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.name),
            (android.widget.TextView) root.findViewById(R.id.value),
            (android.widget.TextView) root.findViewById(R.id.error_message),
            (android.widget.LinearLayout) root.findViewById(R.id.sub_components));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo componentInfo) {
        this.mComponentInfo = componentInfo;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setIsSubComponent(boolean isSubComponent) {
        this.mIsSubComponent = isSubComponent;
        requestRebind();
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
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
        // With component info present, the name view shows its name and is GONE for a sub
        // component, and the value view shows getDisplayText for the root's context. With null
        // info, both texts stay as they were. The listener is set on the root every time, even
        // when null. setClickable follows it because setOnClickListener only ever turns
        // clickability on, so without the second call a cleared row would still take clicks.
        // Example: mIsSubComponent true hides the name but still sets the value.
        if (mComponentInfo != null) { name.setText(mComponentInfo.getName()); name.setVisibility(mIsSubComponent ? android.view.View.GONE : android.view.View.VISIBLE); value.setText(mComponentInfo.getDisplayText(getRoot().getContext())); } getRoot().setOnClickListener(mOnClickListener); getRoot().setClickable(mOnClickListener != null);
    }
}
