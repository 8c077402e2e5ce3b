/*
 * Declares the typed view holder for a selector placeholder row: a label, an icon and one
 * component-info variable. The subclass stores that variable through the abstract setter and uses
 * it to fill the label on a later rebind pass. Instances come from the static inflate or bind
 * factories.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_selector_component_placeholder layout (form2).
 */
public abstract class ItemForm2SelectorComponentPlaceholderBinding extends ViewDataBinding {
    /**
     * Filled from the component info's placeholder text and placeholder color.
     */
    public final android.widget.TextView label;
    /**
     * Held for callers; the rebind pass of this layout does not write to it.
     */
    public final android.widget.ImageView icon;
    /**
     * Source of both the placeholder text and its color, so one setter call updates both at once.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo mComponentInfo;

    protected ItemForm2SelectorComponentPlaceholderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView label,
            android.widget.ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
    }

    /**
     * Stores the info and schedules a rebind; the label is not changed during this call.
     */
    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * Returns the binding, not the view; with attachToRoot false the parent only provides layout
     * parameters.
     */
    public static ItemForm2SelectorComponentPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentPlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2SelectorComponentPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects the view to be inflated from item_form2_selector_component_placeholder, since the
     * result is cast to this type.
     */
    public static ItemForm2SelectorComponentPlaceholderBinding bind(View view) {
        return (ItemForm2SelectorComponentPlaceholderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_placeholder);
    }
}
