/*
 * Holds the title view of the item_form2_list_header layout and two variables, a Form2ViewModel
 * and a ListScreenAppearance. After inflate or bind and the two setters, the rebind in
 * ItemForm2ListHeaderBindingImpl styles the title. It takes the text from the view model's current
 * data and the color from the appearance's title settings.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_list_header layout (form2).
 */
public abstract class ItemForm2ListHeaderBinding extends ViewDataBinding {
    /**
     * Its text and its color come from different variables, so either one may be applied without
     * the other.
     */
    public final android.widget.TextView title;
    /**
     * Read only when a rebind runs; nothing here refreshes the title when the view model's data
     * changes.
     */
    protected li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel mViewModel;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance mAppearance;

    protected ItemForm2ListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setViewModel(li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel viewModel);

    public li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance getAppearance() {
        return mAppearance;
    }

    public static ItemForm2ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2ListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the root.
     */
    public static ItemForm2ListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2ListHeaderBinding bind(View view) {
        return (ItemForm2ListHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_list_header);
    }
}
