/*
 * Exposes the register and skip buttons of the item_form2_list_footer layout, with a
 * Form2ViewModel and a ListScreenAppearance as variables. Callers inflate or bind it, then call
 * the two setters. In ItemForm2ListFooterBindingImpl, the appearance supplies the button texts and
 * colors. The view model supplies the click actions: sendInputValues for register and
 * skipFormInput for skip.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_list_footer layout (form2).
 */
public abstract class ItemForm2ListFooterBinding extends ViewDataBinding {
    /**
     * Takes its text, background color and text color from the appearance; a click calls the view
     * model's sendInputValues.
     */
    public final android.widget.Button register;
    /**
     * Only its text comes from the appearance; a click calls skipFormInput.
     */
    public final android.widget.Button skip;
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance mAppearance;

    protected ItemForm2ListFooterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button register,
            android.widget.Button skip) {
        super(bindingComponent, root, localFieldCount);
        this.register = register;
        this.skip = skip;
    }

    /**
     * The implementation runs the pending bindings at once, so the click listeners are in place as
     * soon as this returns.
     */
    public abstract void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance getAppearance() {
        return mAppearance;
    }

    public static ItemForm2ListFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2ListFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_list_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2ListFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2ListFooterBinding bind(View view) {
        return (ItemForm2ListFooterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_list_footer);
    }
}
