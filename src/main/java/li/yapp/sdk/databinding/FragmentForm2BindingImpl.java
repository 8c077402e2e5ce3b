/*
 * Concrete binding for fragment_form2. The constructor hands the views found by id to the base
 * class, and each setter stores its variable and schedules a rebind. When the rebind runs,
 * executeBindings sets the root background from the appearance and does not read the view model.
 * No observable fields are tracked, so a change inside the appearance object reaches the view only
 * after a setter or invalidateAll is called again.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the fragment_form2 layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class FragmentForm2BindingImpl extends FragmentForm2Binding {

    public FragmentForm2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) root.findViewById(R.id.background_image),
            (android.widget.FrameLayout) root.findViewById(R.id.form_content_root),
            (android.widget.FrameLayout) root.findViewById(R.id.fragment_container),
            (eightbitlab.com.blurview.BlurView) root.findViewById(R.id.progress_blur),
            (com.airbnb.lottie.LottieAnimationView) root.findViewById(R.id.progress_bar_blur),
            (com.airbnb.lottie.LottieAnimationView) root.findViewById(R.id.progress_bar));
        // The root tag is cleared, then setRootTag marks the root as belonging to this binding.
        root.setTag(null);
        setRootTag(root);
        // Schedules a first pass; while no appearance is set, that pass changes nothing.
        invalidateAll();
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No generic variable id is handled, so variables can be set only through the typed
        // setters; false reports that the id was not taken.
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
        // A null appearance leaves the background as the layout defined it.
        if (mAppearance != null) { getRoot().setBackgroundColor(mAppearance.getBackgroundColor()); }
    }
}
