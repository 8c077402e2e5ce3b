/*
 * Declares the typed views and the two bindable variables of the fragment_form2 layout, leaving
 * the setters abstract for FragmentForm2BindingImpl. inflate and bind go through ViewDataBinding
 * with the default binding component and this layout's id. The subclass setters write mViewModel
 * and mAppearance, and the getters here read them back, so each getter returns null until its
 * setter has run.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_form2 layout (form2).
 */
public abstract class FragmentForm2Binding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from findViewById results in the subclass, so a field is
     * null if the inflated layout has no view with its id.
     */
    public final android.widget.ImageView backgroundImage;
    public final android.widget.FrameLayout formContentRoot;
    public final android.widget.FrameLayout fragmentContainer;
    public final eightbitlab.com.blurview.BlurView progressBlur;
    public final com.airbnb.lottie.LottieAnimationView progressBarBlur;
    public final com.airbnb.lottie.LottieAnimationView progressBar;
    /**
     * Protected so the subclass setters can store into them and its executeBindings can read them.
     */
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;
    protected li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance mAppearance;

    /**
     * localFieldCount is passed on to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected FragmentForm2Binding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView backgroundImage,
            android.widget.FrameLayout formContentRoot,
            android.widget.FrameLayout fragmentContainer,
            eightbitlab.com.blurview.BlurView progressBlur,
            com.airbnb.lottie.LottieAnimationView progressBarBlur,
            com.airbnb.lottie.LottieAnimationView progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.formContentRoot = formContentRoot;
        this.fragmentContainer = fragmentContainer;
        this.progressBlur = progressBlur;
        this.progressBarBlur = progressBarBlur;
        this.progressBar = progressBar;
    }

    /**
     * Implemented to store the value and request a rebind.
     */
    public abstract void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Appearance getAppearance() {
        return mAppearance;
    }

    public static FragmentForm2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on the layout id mapping to a subclass of this type; with attachToRoot
        // true the inflated view is added to root.
        return (FragmentForm2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForm2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForm2Binding bind(View view) {
        // For a view already inflated from fragment_form2; the layout id tells ViewDataBinding
        // which binding type to build.
        return (FragmentForm2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form2);
    }
}
