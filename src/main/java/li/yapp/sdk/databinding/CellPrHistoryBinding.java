/*
 * Declares the image and title views and the cell variable of cell_pr_history; the implementation
 * behind setCell applies the cell to them. The inflate and bind overloads all pass the layout id
 * to the data binding library, which creates the binding class registered for that layout, and the
 * result is cast to this type. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of a news search history row: image and title; a tap opens it again, a swipe deletes it.
 */
public abstract class CellPrHistoryBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    /**
     * Written by setCell and read when bindings execute; getCell returns the last value set, which
     * may be null.
     */
    protected li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell mCell;

    protected CellPrHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
    }

    public li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell cell);

    public static CellPrHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellPrHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellPrHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_pr_history, root, attachToRoot, component);
    }

    public static CellPrHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellPrHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellPrHistoryBinding bind(View view, Object component) {
        // Uses ViewDataBinding's static bind, which binds an existing view tree instead of
        // inflating a new one.
        return (CellPrHistoryBinding) bind(component, view, R.layout.cell_pr_history);
    }
}
