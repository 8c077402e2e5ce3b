/*
 * Declares the binding for a row of cell_ec_connect_category_child, holding its icon view, its
 * name view and the current child cell. The concrete class stores mCell through setCell, and
 * getCell only reads it back. All static inflate and bind overloads end in the library's
 * inflateInternal or bind with this layout id. They use the default component when none is given
 * and cast the result to this type.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the cell_ec_connect_category_child layout: a child category row.
 */
public abstract class CellValviLiaCategoryChildBinding extends ViewDataBinding {
    public final android.widget.ImageView childIcon;
    public final android.widget.TextView childName;
    /**
     * Null until setCell has run; only the concrete subclass writes it.
     */
    protected li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell mCell;

    protected CellValviLiaCategoryChildBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView childIcon,
            android.widget.TextView childName) {
        super(bindingComponent, root, localFieldCount);
        this.childIcon = childIcon;
        this.childName = childName;
    }

    public abstract void setCell(li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell cell);

    public li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCategoryChildCell getCell() {
        return mCell;
    }

    public static CellValviLiaCategoryChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellValviLiaCategoryChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellValviLiaCategoryChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_child, root, attachToRoot, component);
    }

    public static CellValviLiaCategoryChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellValviLiaCategoryChildBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the row gets no parent layout parameters and is not
        // attached; the caller must add it.
        return (CellValviLiaCategoryChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_ec_connect_category_child, null, false, component);
    }

    public static CellValviLiaCategoryChildBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellValviLiaCategoryChildBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast assumes the library maps that
        // view's layout to this binding class.
        return (CellValviLiaCategoryChildBinding) ViewDataBinding.bind(component, view, R.layout.cell_ec_connect_category_child);
    }
}
