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
    public final android.view.View prev;
    public final android.view.View next;
    public final android.view.View done;

    protected ItemForm2InputDateComponentKeyboardAccessoryBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View prev,
            android.view.View next,
            android.view.View done) {
        super(bindingComponent, root, localFieldCount);
        this.prev = prev;
        this.next = next;
        this.done = done;
    }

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
