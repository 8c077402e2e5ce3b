/*
 * Exposes the views of the item_form2_input_text_component layout (a BlurView, a TextInputLayout
 * and two message TextViews) together with an InputTextComponentInfo variable. Callers create it
 * through inflate or bind, then set the info with setComponentInfo. The rebind in
 * ItemForm2InputTextComponentBindingImpl copies the info's name into the input layout's hint. The
 * other views are left for callers to fill.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_input_text_component layout (form2).
 */
public abstract class ItemForm2InputTextComponentBinding extends ViewDataBinding {
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * This is the only view whose state executeBindings sets: its hint becomes the component
     * info's name.
     */
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    public final android.widget.TextView infoMessage;
    public final android.widget.TextView errorMessage;
    /**
     * Null until setComponentInfo is called. While it is null, a rebind leaves the hint as it is.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo mComponentInfo;

    protected ItemForm2InputTextComponentBinding(Object bindingComponent, View root, int localFieldCount,
            eightbitlab.com.blurview.BlurView blurView,
            com.google.android.material.textfield.TextInputLayout textInputLayout,
            android.widget.TextView infoMessage,
            android.widget.TextView errorMessage) {
        super(bindingComponent, root, localFieldCount);
        this.blurView = blurView;
        this.textInputLayout = textInputLayout;
        this.infoMessage = infoMessage;
        this.errorMessage = errorMessage;
    }

    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * inflateInternal inflates the layout id through the default binding component. The result is
     * cast to this type, so the binding made for this layout id must extend this class.
     */
    public static ItemForm2InputTextComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2InputTextComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_text_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2InputTextComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2InputTextComponentBinding bind(View view) {
        return (ItemForm2InputTextComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_text_component);
    }
}
