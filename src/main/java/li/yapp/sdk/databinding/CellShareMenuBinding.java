/*
 * Declares the row binding for cell_share_menu, which holds an icon view, a title view and the
 * current share item. It also offers static factories that either inflate that layout or attach to
 * a view that is already inflated. Every factory ends in the data binding library's
 * inflateInternal or bind with this layout id, so the object returned is the concrete binding the
 * library maps to the layout. Overloads without a component pass the default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.YLShareItem;

/**
 * Binding for the cell_share_menu layout: one row of the share menu, showing the item's icon and
 * title.
 */
public abstract class CellShareMenuBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    /**
     * Written only by the concrete setItem; getItem just reads it back, so it stays null until an
     * item has been set.
     */
    protected YLShareItem mItem;

    public CellShareMenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(YLShareItem item);

    public YLShareItem getItem() {
        return mItem;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated row is not
     * added to it.
     */
    public static CellShareMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellShareMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellShareMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_share_menu, root, attachToRoot, component);
    }

    public static CellShareMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellShareMenuBinding inflate(LayoutInflater inflater, Object component) {
        return (CellShareMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_share_menu, null, false, component);
    }

    public static CellShareMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellShareMenuBinding bind(View view, Object component) {
        return (CellShareMenuBinding) ViewDataBinding.bind(component, view, R.layout.cell_share_menu);
    }
}
