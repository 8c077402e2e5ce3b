/*
 * Declares the typed view holder for a text component row: one text view and a component-info
 * variable that the subclass stores and later applies. Instances come from the static inflate or
 * bind factories.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_text_component layout (form2).
 */
public abstract class ItemForm2TextComponentBinding extends ViewDataBinding {
    /**
     * Receives text, color and size from the component info.
     */
    public final android.widget.TextView text;
    /**
     * One object supplies the content and its appearance, so a single setter call refreshes all
     * three properties.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo mComponentInfo;

    protected ItemForm2TextComponentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * Stores the info and schedules a rebind; the text view is not updated during this call.
     */
    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * Returns the binding; with attachToRoot false the parent only supplies layout parameters.
     */
    public static ItemForm2TextComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2TextComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_text_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2TextComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast expects a view inflated from item_form2_text_component.
     */
    public static ItemForm2TextComponentBinding bind(View view) {
        return (ItemForm2TextComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_text_component);
    }
}
