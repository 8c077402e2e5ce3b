/*
 * Concrete binding for fragment_form2_list. The constructor looks up three views by id, tags the
 * root and schedules a first pass. Each setter stores its value and requests a rebind, and
 * executeBindings applies only the background color of the list appearance to the root. The view
 * model and the confirm flag stay in fields for the getters.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the fragment_form2_list layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class FragmentForm2ListBindingImpl extends FragmentForm2ListBinding {

    public FragmentForm2ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view),
            (android.widget.Button) root.findViewById(R.id.btn_prev),
            (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.compose_view));
        // Clears the root tag, then setRootTag ties the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        // The first pass does nothing until an appearance has been set.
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
    public void setIsConfirm(boolean isConfirm) {
        this.mIsConfirm = isConfirm;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is taken, so a generic setVariable call returns false and changes
        // nothing.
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
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Skipped while the appearance is null, so the root keeps the background from the layout
        // until an appearance is set.
        if (mAppearance != null) { getRoot().setBackgroundColor(mAppearance.getBackgroundColor()); }
    }
}
