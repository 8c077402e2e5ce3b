/*
 * Holds the two view references of the item_form2_input_name_component layout, standardField and
 * kanaField, plus an Appearance variable. Its static factories either inflate the layout or bind a
 * root that is already inflated, through ViewDataBinding. The subclass in
 * ItemForm2InputNameComponentBindingImpl looks the views up by id and stores the variable. Its
 * executeBindings applies nothing, so the Appearance only sits here for callers to read back.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_input_name_component layout (form2).
 */
public abstract class ItemForm2InputNameComponentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout standardField;
    public final android.widget.LinearLayout kanaField;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo.Appearance mAppearance;

    protected ItemForm2InputNameComponentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout standardField,
            android.widget.LinearLayout kanaField) {
        super(bindingComponent, root, localFieldCount);
        this.standardField = standardField;
        this.kanaField = kanaField;
    }

    /**
     * The implementation stores the value and requests a rebind, but no view changes in response.
     */
    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    public static ItemForm2InputNameComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2InputNameComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_name_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a
     * container itself.
     */
    public static ItemForm2InputNameComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2InputNameComponentBinding bind(View view) {
        return (ItemForm2InputNameComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_name_component);
    }
}
