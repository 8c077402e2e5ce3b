/*
 * Abstract data binding base for a keyboard accessory row holding three views for choosing year,
 * month or day; it stores no variables. The fields are typed as plain View, so callers can attach
 * click listeners or change visibility without knowing the widget class. inflate and bind go
 * through ViewDataBinding with the default component and cast the result to this type.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_input_date_component_keyboard_accessory layout (form2).
 */
public abstract class ItemForm2InputDateComponentKeyboardAccessoryBinding extends ViewDataBinding {
    public final android.view.View btnSelectYear;
    public final android.view.View btnSelectMonth;
    public final android.view.View btnSelectDay;

    protected ItemForm2InputDateComponentKeyboardAccessoryBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View btnSelectYear,
            android.view.View btnSelectMonth,
            android.view.View btnSelectDay) {
        // The three views are passed in by the subclass constructor, which looks them up by id;
        // any is null if the layout lacks it.
        super(bindingComponent, root, localFieldCount);
        this.btnSelectYear = btnSelectYear;
        this.btnSelectMonth = btnSelectMonth;
        this.btnSelectDay = btnSelectDay;
    }

    /**
     * Inflating through ViewDataBinding with this layout id produces the concrete binding, which
     * the cast narrows to this base type.
     */
    public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2InputDateComponentKeyboardAccessoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_date_component_keyboard_accessory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2InputDateComponentKeyboardAccessoryBinding bind(View view) {
        return (ItemForm2InputDateComponentKeyboardAccessoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_date_component_keyboard_accessory);
    }
}
