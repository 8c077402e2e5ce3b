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
    public final android.widget.TextView label;
    protected java.lang.String mText;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance mAppearance;

    protected ItemForm2SelectorComponentPlaceholderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setText(java.lang.String text);

    public java.lang.String getText() {
        return mText;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    public static ItemForm2SelectorComponentPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentPlaceholderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_placeholder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2SelectorComponentPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2SelectorComponentPlaceholderBinding bind(View view) {
        return (ItemForm2SelectorComponentPlaceholderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_placeholder);
    }
}
