/*
 * Exposes the views of the item_form2_selector_component layout: a FloatingLabelLayout, a
 * FlexboxLayout of selected items and two message TextViews. It also holds three variables: a
 * SelectComponentInfo, an InputSelectComponentInfo.Appearance and a read-only flag. Callers
 * inflate or bind it and call the setters. The rebind in ItemForm2SelectorComponentBindingImpl
 * writes the component name as the floating label and keeps the selected items container focusable
 * only while the flag is false.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_selector_component layout (form2).
 */
public abstract class ItemForm2SelectorComponentBinding extends ViewDataBinding {
    /**
     * Gets the component name as its label on each rebind where component info is non-null.
     */
    public final li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout floatingLabelLayout;
    /**
     * Its focusability follows the read-only flag. No binding step shown here creates its child
     * views.
     */
    public final com.google.android.flexbox.FlexboxLayout selectedItems;
    public final android.widget.TextView infoMessage;
    public final android.widget.TextView errorMessage;
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo mComponentInfo;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance mAppearance;
    /**
     * Defaults to false, so the first rebind of a fresh binding leaves the container focusable.
     */
    protected boolean mReadonly;

    protected ItemForm2SelectorComponentBinding(Object bindingComponent, View root, int localFieldCount,
            li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout floatingLabelLayout,
            com.google.android.flexbox.FlexboxLayout selectedItems,
            android.widget.TextView infoMessage,
            android.widget.TextView errorMessage) {
        super(bindingComponent, root, localFieldCount);
        this.floatingLabelLayout = floatingLabelLayout;
        this.selectedItems = selectedItems;
        this.infoMessage = infoMessage;
        this.errorMessage = errorMessage;
    }

    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    /**
     * Like the other setters, it only schedules the change; the views update when the rebind runs.
     */
    public abstract void setReadonly(boolean readonly);

    public boolean getReadonly() {
        return mReadonly;
    }

    public static ItemForm2SelectorComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2SelectorComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2SelectorComponentBinding bind(View view) {
        return (ItemForm2SelectorComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component);
    }
}
