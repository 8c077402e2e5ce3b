/*
 * Holds the typed views and the five bindable variables of the fragment_form2_input_pager layout,
 * whose setters FragmentForm2InputPagerBindingImpl supplies. The views form a paging area and a
 * bottom sheet. The paging area has a motion layout, a compose view, an indicator, a pager,
 * previous and next buttons and a keyboard accessory container. The bottom sheet has its own
 * motion layout, touch region, knob, tabs, pager and lower message, and there is also a dim blur
 * view. inflate and bind go through ViewDataBinding with the default component and this layout's
 * id. Each getter returns only the last value its setter stored, and the two booleans read false
 * until set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_form2_input_pager layout (form2).
 */
public abstract class FragmentForm2InputPagerBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor; the subclass passes findViewById results, so a field is
     * null when the inflated tree lacks its id.
     */
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView pageIndicator;
    /**
     * A separate view from bottomSheetPager, with its own id, so paging one does not move the
     * other.
     */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final android.widget.Button btnPrev;
    public final android.widget.Button btnNext;
    public final android.widget.FrameLayout keyboardAccessoryViewContainer;
    public final eightbitlab.com.blurview.BlurView backgroundDimBlur;
    /**
     * A second MotionLayout, distinct from motionLayout, found by its own id.
     */
    public final androidx.constraintlayout.motion.widget.MotionLayout bottomSheet;
    public final android.view.View bottomSheetTouchRegion;
    public final android.view.View bottomSheetDummy;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomSheetContent;
    public final android.view.View bottomSheetKnob;
    public final com.google.android.material.tabs.TabLayout bottomSheetTabs;
    public final androidx.viewpager2.widget.ViewPager2 bottomSheetPager;
    public final android.widget.TextView bottomSheetLowerMessage;
    /**
     * Storage for the bound variables. The subclass executeBindings reads only mViewModel and
     * mAppearance; the other three are stored for the getters.
     */
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance mAppearance;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mBottomSheetAppearance;
    /**
     * Primitive booleans, so they start as false rather than null before any setter runs.
     */
    protected boolean mFromListOrConfirm;
    protected boolean mBottomSheetExpanded;

    /**
     * The sixteen views arrive in the order the subclass looks them up. Arguments of the same
     * type, such as btnPrev and btnNext, would compile even if swapped and would then cross the
     * two fields.
     */
    protected FragmentForm2InputPagerBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
            androidx.compose.ui.platform.ComposeView composeView,
            li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView pageIndicator,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            android.widget.Button btnPrev,
            android.widget.Button btnNext,
            android.widget.FrameLayout keyboardAccessoryViewContainer,
            eightbitlab.com.blurview.BlurView backgroundDimBlur,
            androidx.constraintlayout.motion.widget.MotionLayout bottomSheet,
            android.view.View bottomSheetTouchRegion,
            android.view.View bottomSheetDummy,
            androidx.constraintlayout.widget.ConstraintLayout bottomSheetContent,
            android.view.View bottomSheetKnob,
            com.google.android.material.tabs.TabLayout bottomSheetTabs,
            androidx.viewpager2.widget.ViewPager2 bottomSheetPager,
            android.widget.TextView bottomSheetLowerMessage) {
        super(bindingComponent, root, localFieldCount);
        this.motionLayout = motionLayout;
        this.composeView = composeView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.btnPrev = btnPrev;
        this.btnNext = btnNext;
        this.keyboardAccessoryViewContainer = keyboardAccessoryViewContainer;
        this.backgroundDimBlur = backgroundDimBlur;
        this.bottomSheet = bottomSheet;
        this.bottomSheetTouchRegion = bottomSheetTouchRegion;
        this.bottomSheetDummy = bottomSheetDummy;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetKnob = bottomSheetKnob;
        this.bottomSheetTabs = bottomSheetTabs;
        this.bottomSheetPager = bottomSheetPager;
        this.bottomSheetLowerMessage = bottomSheetLowerMessage;
    }

    /**
     * Implemented to store the value and request a rebind; the same holds for the four setters
     * below.
     */
    public abstract void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance getAppearance() {
        return mAppearance;
    }

    public abstract void setBottomSheetAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance bottomSheetAppearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getBottomSheetAppearance() {
        return mBottomSheetAppearance;
    }

    /**
     * The subclass stores this flag and requests a rebind, but its executeBindings does not read
     * it.
     */
    public abstract void setFromListOrConfirm(boolean fromListOrConfirm);

    public boolean getFromListOrConfirm() {
        return mFromListOrConfirm;
    }

    public abstract void setBottomSheetExpanded(boolean bottomSheetExpanded);

    public boolean getBottomSheetExpanded() {
        return mBottomSheetExpanded;
    }

    public static FragmentForm2InputPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on the layout id mapping to a subclass of this type; with attachToRoot
        // true the inflated view is added to root.
        return (FragmentForm2InputPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form2_input_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForm2InputPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForm2InputPagerBinding bind(View view) {
        // For a view already inflated from fragment_form2_input_pager; the layout id selects the
        // binding type.
        return (FragmentForm2InputPagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form2_input_pager);
    }
}
