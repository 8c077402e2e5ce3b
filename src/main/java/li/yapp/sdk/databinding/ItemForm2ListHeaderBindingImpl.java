/*
 * Finds the header's title view by id. Each of its two typed setters stores a field and schedules
 * a rebind that styles the title.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_list_header layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2ListHeaderBindingImpl extends ItemForm2ListHeaderBinding {

    public ItemForm2ListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.title));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance) {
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
        // The title text needs both a view model and a non-null current data value; that value is
        // read once for the check and again for the title. The color needs only the appearance.
        // Example: with the appearance set but data still null, the title gets its color but keeps
        // its existing text.
        if (mViewModel != null && mViewModel.getData().getValue() != null) { title.setText(mViewModel.getData().getValue().getTitle()); } if (mAppearance != null) { title.setTextColor(mAppearance.getTitle().getColor()); }
    }
}
