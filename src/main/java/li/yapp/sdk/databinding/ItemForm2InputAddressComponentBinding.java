/*
 * Abstract data binding base for an address input layout: it exposes a LinearLayout for the
 * standard field and stores an appearance variable in mAppearance. The subclass implements
 * setAppearance, which stores the value and requests a rebind; getAppearance only returns what was
 * stored. inflate and bind create the concrete binding through ViewDataBinding using this layout
 * id and the default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_input_address_component layout (form2).
 */
public abstract class ItemForm2InputAddressComponentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout standardField;
    /**
     * Protected so the subclass can assign it in setAppearance; null until that setter is called.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo.Appearance mAppearance;

    protected ItemForm2InputAddressComponentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout standardField) {
        super(bindingComponent, root, localFieldCount);
        this.standardField = standardField;
    }

    /**
     * Abstract so the subclass decides what setting the appearance triggers besides storing it.
     */
    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    public static ItemForm2InputAddressComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2InputAddressComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_address_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2InputAddressComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2InputAddressComponentBinding bind(View view) {
        return (ItemForm2InputAddressComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_address_component);
    }
}
