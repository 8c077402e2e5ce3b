/*
 * Builds the concrete binding for the input text layout by finding its four views by id in the
 * root. Each setComponentInfo call becomes a scheduled rebind, whose executeBindings writes the
 * component name into the TextInputLayout hint.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_input_text_component layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2InputTextComponentBindingImpl extends ItemForm2InputTextComponentBinding {

    public ItemForm2InputTextComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (eightbitlab.com.blurview.BlurView) root.findViewById(R.id.blur_view),
            (com.google.android.material.textfield.TextInputLayout) root.findViewById(R.id.text_input_layout),
            (android.widget.TextView) root.findViewById(R.id.info_message),
            (android.widget.TextView) root.findViewById(R.id.error_message));
        // Clears the root's plain tag and lets setRootTag store this binding on it, so a later
        // bind on the same root can find the binding. invalidateAll then schedules the first
        // rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo componentInfo) {
        this.mComponentInfo = componentInfo;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables can't be set by id here; only the typed setter takes effect.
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
        // A null component info skips the hint, so the previous hint stays in place.
        if (mComponentInfo != null) { textInputLayout.setHint(mComponentInfo.getName()); }
    }
}
