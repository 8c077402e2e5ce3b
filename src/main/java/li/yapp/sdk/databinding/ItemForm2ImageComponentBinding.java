/*
 * Abstract data binding base for an image component layout: it exposes the ImageView and keeps the
 * component info variable in mComponentInfo. The subclass implements setComponentInfo, which is
 * where the image gets refreshed; getComponentInfo only returns the stored value. inflate and bind
 * route through ViewDataBinding with the default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_image_component layout (form2).
 */
public abstract class ItemForm2ImageComponentBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    /**
     * Protected so the subclass setter and its executeBindings can use it directly; null until
     * setComponentInfo runs.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo mComponentInfo;

    protected ItemForm2ImageComponentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /**
     * The layout id selects the concrete binding that ViewDataBinding creates, which is then cast
     * to this base type.
     */
    public static ItemForm2ImageComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2ImageComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_image_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2ImageComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2ImageComponentBinding bind(View view) {
        return (ItemForm2ImageComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_image_component);
    }
}
