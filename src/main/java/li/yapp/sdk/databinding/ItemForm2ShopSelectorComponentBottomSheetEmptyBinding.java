/*
 * Declares the typed view holder for the empty state of a shop selector bottom sheet: a message, a
 * button and one appearance variable. The subclass stores the appearance through the abstract
 * setter and uses it to fill the message on a later rebind pass. Instances come from the static
 * inflate or bind factories.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_shop_selector_component_bottom_sheet_empty layout (form2).
 */
public abstract class ItemForm2ShopSelectorComponentBottomSheetEmptyBinding extends ViewDataBinding {
    /**
     * Receives both its text and its color from the appearance.
     */
    public final android.widget.TextView message;
    /**
     * Typed as a plain View; the rebind pass leaves it untouched, so any click handling is up to
     * the caller.
     */
    public final android.view.View button;
    /**
     * Supplies the message string and its text color together.
     */
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance.Empty mAppearance;

    protected ItemForm2ShopSelectorComponentBottomSheetEmptyBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView message,
            android.view.View button) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.button = button;
    }

    /**
     * Stores the appearance and schedules a rebind; the message view changes on the next pass, not
     * during this call.
     */
    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance.Empty appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance.Empty getAppearance() {
        return mAppearance;
    }

    /**
     * Returns the binding; with attachToRoot false the parent only lends layout parameters.
     */
    public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2ShopSelectorComponentBottomSheetEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_shop_selector_component_bottom_sheet_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast expects a view inflated from item_form2_shop_selector_component_bottom_sheet_empty.
     */
    public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding bind(View view) {
        return (ItemForm2ShopSelectorComponentBottomSheetEmptyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_shop_selector_component_bottom_sheet_empty);
    }
}
