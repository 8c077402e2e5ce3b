/*
 * Holds the label and check views of one option row in the
 * item_form2_selector_component_bottom_sheet layout, plus five variables: the option item, a
 * BottomSheetAppearance and three flags. Callers inflate or bind a row, then set the variables.
 * The rebind in ItemForm2SelectorComponentBottomSheetBindingImpl puts the item name in the label
 * and shows the check only for a selected row. It also colors both views from the appearance.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_selector_component_bottom_sheet layout (form2).
 */
public abstract class ItemForm2SelectorComponentBottomSheetBinding extends ViewDataBinding {
    public final android.widget.TextView label;
    /**
     * Visible for a selected row and INVISIBLE otherwise, so it keeps its space in the layout
     * either way.
     */
    public final android.widget.ImageView check;
    /**
     * Source of the label text; a null item leaves the label unchanged on rebind.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item mItem;
    /**
     * Supplies the label text color and the check icon's color filter.
     */
    protected li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance mAppearance;
    /**
     * Drives the check view's visibility on every rebind, whether or not an item is set.
     */
    protected boolean mIsSelected;
    protected boolean mShowDivider;
    protected boolean mVirtual;

    protected ItemForm2SelectorComponentBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView label,
            android.widget.ImageView check) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.check = check;
    }

    public abstract void setItem(li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item item);

    public li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo.Item getItem() {
        return mItem;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance getAppearance() {
        return mAppearance;
    }

    public abstract void setIsSelected(boolean isSelected);

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setShowDivider(boolean showDivider);

    public boolean getShowDivider() {
        return mShowDivider;
    }

    public abstract void setVirtual(boolean virtual);

    public boolean getVirtual() {
        return mVirtual;
    }

    public static ItemForm2SelectorComponentBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2SelectorComponentBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_selector_component_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2SelectorComponentBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemForm2SelectorComponentBottomSheetBinding bind(View view) {
        return (ItemForm2SelectorComponentBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_selector_component_bottom_sheet);
    }
}
