/*
 * Concrete binding for fragment_form2_input_pager. The constructor finds the sixteen views by id
 * and passes them up, and each of the five setters stores its value and requests a rebind.
 * executeBindings then wires the next and previous buttons to the view model and styles the
 * buttons and the page indicator from the input-screen appearance. The bottom sheet appearance and
 * the two flags are kept for the getters but are not applied to any view here. With no observable
 * fields, new values reach the views only through setter calls or invalidateAll.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the fragment_form2_input_pager layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class FragmentForm2InputPagerBindingImpl extends FragmentForm2InputPagerBinding {

    public FragmentForm2InputPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each cast fixes a view type for its id: a view of another type throws ClassCastException
        // here, while an absent id just gives null.
        super(bindingComponent, root, 0,
            (androidx.constraintlayout.motion.widget.MotionLayout) root.findViewById(R.id.motion_layout),
            (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.compose_view),
            (li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView) root.findViewById(R.id.page_indicator),
            (androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.view_pager),
            (android.widget.Button) root.findViewById(R.id.btn_prev),
            (android.widget.Button) root.findViewById(R.id.btn_next),
            (android.widget.FrameLayout) root.findViewById(R.id.keyboard_accessory_view_container),
            (eightbitlab.com.blurview.BlurView) root.findViewById(R.id.background_dim_blur),
            (androidx.constraintlayout.motion.widget.MotionLayout) root.findViewById(R.id.bottom_sheet),
            (android.view.View) root.findViewById(R.id.bottom_sheet_touch_region),
            (android.view.View) root.findViewById(R.id.bottom_sheet_dummy),
            (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.bottom_sheet_content),
            (android.view.View) root.findViewById(R.id.bottom_sheet_knob),
            (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.bottom_sheet_tabs),
            (androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.bottom_sheet_pager),
            (android.widget.TextView) root.findViewById(R.id.bottom_sheet_lower_message));
        root.setTag(null);
        setRootTag(root);
        // Schedules a first pass; until the view model or the appearance is set, that pass leaves
        // the views as inflated.
        invalidateAll();
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setBottomSheetAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance bottomSheetAppearance) {
        this.mBottomSheetAppearance = bottomSheetAppearance;
        requestRebind();
    }

    @Override
    public void setFromListOrConfirm(boolean fromListOrConfirm) {
        this.mFromListOrConfirm = fromListOrConfirm;
        requestRebind();
    }

    @Override
    public void setBottomSheetExpanded(boolean bottomSheetExpanded) {
        this.mBottomSheetExpanded = bottomSheetExpanded;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables can only be set through the typed setters.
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
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The view model is copied into a final local, so each click listener keeps the instance
        // present at this pass; a later setViewModel replaces both listeners on the next pass. A
        // null view model leaves any earlier listeners attached, and a null appearance leaves
        // texts, colors and the indicator unchanged. Only btnNext receives the button color and
        // text color; btnPrev gets only its text.
        if (mViewModel != null) { final li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel vm = mViewModel; btnNext.setOnClickListener(v -> vm.moveToNextInput()); btnPrev.setOnClickListener(v -> vm.moveToPrevInput()); } if (mAppearance != null) { btnNext.setText(mAppearance.getNextButtonString()); btnPrev.setText(mAppearance.getPrevButtonString()); btnNext.setBackgroundColor(mAppearance.getButtonColor()); btnNext.setTextColor(mAppearance.getButtonTextColor()); pageIndicator.setAppearance(mAppearance.getIndicator()); }
    }
}
