/*
 * Declares the typed view holder for a bottom-sheet section header row: one label view and three
 * variables (text, appearance, divider flag). The concrete subclass stores each variable through
 * the abstract setters and later applies them to the label in a rebind pass. Callers get an
 * instance from the static inflate or bind factories, set the variables, and then let that pass
 * run. The getters only return the last stored value and never read the view.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_selector_component_bottom_sheet_section_header layout (form2).
 */
public abstract class ItemForm2SelectorComponentBottomSheetSectionHeaderBinding extends ViewDataBinding {
    /**
     * Looked up once when the binding is built and never reassigned, so callers may keep the
     * reference for as long as they keep the binding.
     */
    public final android.widget.TextView label;
    protected java.lang.String mText;
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mAppearance;
    protected boolean mShowDivider;

    protected ItemForm2SelectorComponentBottomSheetSectionHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    /**
     * The subclass stores the value and schedules a rebind, so the label changes on the next
     * binding pass, not during this call.
     */
    public abstract void setText(java.lang.String text);

    public java.lang.String getText() {
        return mText;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getAppearance() {
        return mAppearance;
    }

    public abstract void setShowDivider(boolean showDivider);

    public boolean getShowDivider() {
        return mShowDivider;
    }

    /**
     * Returns the binding, not the root view; the caller reaches the view through getRoot(). With
     * attachToRoot false, the parent only supplies layout parameters and the view is not added to
     * it.
     */
    public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentBottomSheetSectionHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is detached and has no parent layout parameters until
     * it is added to a container.
     */
    public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this same layout; the cast expects the view to come from
     * item_form2_selector_component_bottom_sheet_section_header.
     */
    public static ItemForm2SelectorComponentBottomSheetSectionHeaderBinding bind(View view) {
        return (ItemForm2SelectorComponentBottomSheetSectionHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_bottom_sheet_section_header);
    }
}
