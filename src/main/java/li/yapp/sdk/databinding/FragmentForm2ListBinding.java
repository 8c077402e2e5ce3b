/*
 * Declares the recycler view, the previous button and the compose view of the fragment_form2_list
 * layout, with three bindable variables whose setters FragmentForm2ListBindingImpl implements.
 * inflate and bind go through ViewDataBinding with the default component and this layout's id. The
 * getters return what the last setter stored: null for the view model and the appearance, and
 * false for mIsConfirm, until those setters run.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_form2_list layout (form2).
 */
public abstract class FragmentForm2ListBinding extends ViewDataBinding {
    /**
     * Set from findViewById in the subclass, so each is null if the layout lacks its id.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button btnPrev;
    public final androidx.compose.ui.platform.ComposeView composeView;
    /**
     * Written by the subclass setters; its executeBindings reads only mAppearance.
     */
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance mAppearance;
    protected boolean mIsConfirm;

    /**
     * localFieldCount goes to ViewDataBinding; the subclass gives 0 because it observes no fields.
     */
    protected FragmentForm2ListBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.Button btnPrev,
            androidx.compose.ui.platform.ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.btnPrev = btnPrev;
        this.composeView = composeView;
    }

    public abstract void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance getAppearance() {
        return mAppearance;
    }

    /**
     * The subclass stores the flag and requests a rebind, but no view reads it in executeBindings.
     */
    public abstract void setIsConfirm(boolean isConfirm);

    public boolean getIsConfirm() {
        return mIsConfirm;
    }

    public static FragmentForm2ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast relies on the layout id mapping to this binding type; with attachToRoot true
        // the inflated view is added to root.
        return (FragmentForm2ListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_form2_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForm2ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentForm2ListBinding bind(View view) {
        // For a view already inflated from fragment_form2_list.
        return (FragmentForm2ListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form2_list);
    }
}
