/*
 * Declares the typed view holder for one selected entry in a selector: a group label, the entry
 * label and a remove button, plus variables for group name, text, read-only flag and appearance.
 * The subclass stores each value through the abstract setters and applies them in a later rebind
 * pass. Instances come from the static inflate or bind factories, and the getters return only what
 * was last stored.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_selector_component_selected layout (form2).
 */
public abstract class ItemForm2SelectorComponentSelectedBinding extends ViewDataBinding {
    /**
     * Shown only when a group name is present; the rebind pass hides it otherwise.
     */
    public final android.widget.TextView groupLabel;
    public final android.widget.TextView label;
    /**
     * Typed as a plain View, so callers can attach listeners or change visibility but get no
     * button-specific API from this field.
     */
    public final android.view.View btnRemove;
    /**
     * Null and empty are treated alike by the rebind pass: either one hides the group label.
     */
    protected java.lang.String mGroupName;
    protected java.lang.String mText;
    /**
     * True hides the remove button; false shows it.
     */
    protected boolean mReadonly;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance mAppearance;

    protected ItemForm2SelectorComponentSelectedBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView groupLabel,
            android.widget.TextView label,
            android.view.View btnRemove) {
        super(bindingComponent, root, localFieldCount);
        this.groupLabel = groupLabel;
        this.label = label;
        this.btnRemove = btnRemove;
    }

    /**
     * Stores the name and schedules a rebind; both the text and the visibility of groupLabel
     * depend on it.
     */
    public abstract void setGroupName(java.lang.String groupName);

    public java.lang.String getGroupName() {
        return mGroupName;
    }

    public abstract void setText(java.lang.String text);

    public java.lang.String getText() {
        return mText;
    }

    /**
     * Stores the flag and schedules a rebind that sets btnRemove's visibility from it.
     */
    public abstract void setReadonly(boolean readonly);

    public boolean getReadonly() {
        return mReadonly;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    /**
     * Returns the binding rather than the view; with attachToRoot false the parent only supplies
     * layout parameters.
     */
    public static ItemForm2SelectorComponentSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentSelectedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_selected, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2SelectorComponentSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast expects a view inflated from item_form2_selector_component_selected.
     */
    public static ItemForm2SelectorComponentSelectedBinding bind(View view) {
        return (ItemForm2SelectorComponentSelectedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_selected);
    }
}
