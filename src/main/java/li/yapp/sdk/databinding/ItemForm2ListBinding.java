/*
 * Carries the views of one row of the item_form2_list layout: a name, a value, an error message
 * and a container for sub components. It also holds four variables: the component info, a list
 * screen appearance, a sub component flag and a click listener. ItemForm2ListBindingImpl
 * implements each abstract setter by storing the value and scheduling a rebind. That rebind fills
 * the name and value texts, hides the name for sub components and wires the listener to the root
 * view.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_list layout (form2).
 */
public abstract class ItemForm2ListBinding extends ViewDataBinding {
    public final android.widget.TextView name;
    public final android.widget.TextView value;
    public final android.widget.TextView errorMessage;
    /**
     * A container for child views; no binding step shown here writes to it.
     */
    public final android.widget.LinearLayout subComponents;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo mComponentInfo;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance mAppearance;
    /**
     * When true, the rebind hides the name view, so a sub component row shows only its value.
     */
    protected boolean mIsSubComponent;
    /**
     * Set on the row's root rather than on a child view; a null listener also makes the root
     * non-clickable.
     */
    protected android.view.View.OnClickListener mOnClickListener;

    protected ItemForm2ListBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView name,
            android.widget.TextView value,
            android.widget.TextView errorMessage,
            android.widget.LinearLayout subComponents) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.value = value;
        this.errorMessage = errorMessage;
        this.subComponents = subComponents;
    }

    public abstract void setComponentInfo(li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo componentInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance getAppearance() {
        return mAppearance;
    }

    /**
     * Takes effect at the next rebind, not at the moment of the call.
     */
    public abstract void setIsSubComponent(boolean isSubComponent);

    public boolean getIsSubComponent() {
        return mIsSubComponent;
    }

    public abstract void setOnClickListener(android.view.View.OnClickListener onClickListener);

    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public static ItemForm2ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2ListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2ListBinding bind(View view) {
        return (ItemForm2ListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_list);
    }
}
