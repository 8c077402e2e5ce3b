package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_list_footer layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2ListFooterBindingImpl extends ItemForm2ListFooterBinding {

    public ItemForm2ListFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.Button) root.findViewById(R.id.register),
            (android.widget.Button) root.findViewById(R.id.skip));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
        // Groupie binds the row without executing pending bindings: the button's action is set now.
        executePendingBindings();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance) {
        // Unlike setViewModel, this only requests a rebind. Setting the appearance first lets the
        // immediate pass in setViewModel apply both at once.
        this.mAppearance = appearance;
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
        // Without an appearance, the buttons keep their layout defaults. The view model is copied
        // into a final local, so each listener calls the model bound in this pass. A null view
        // model leaves any earlier listeners in place.
        if (mAppearance != null) { register.setText(mAppearance.getRegisterButtonString()); register.setBackgroundColor(mAppearance.getButtonColor()); register.setTextColor(mAppearance.getButtonTextColor()); skip.setText(mAppearance.getSkipButtonString()); } if (mViewModel != null) { final li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel vm = mViewModel; register.setOnClickListener(v -> vm.sendInputValues()); skip.setOnClickListener(v -> vm.skipFormInput()); }
    }
}
