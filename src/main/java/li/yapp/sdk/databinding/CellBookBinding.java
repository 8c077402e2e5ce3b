/*
 * Exposes the title view and the bound book-series cell, with static factories that inflate
 * cell_book or bind an existing view of it. setCell is abstract and is left to the concrete class.
 * The overloads without a component pass the default component and delegate to the deprecated
 * overloads.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;

/**
 * Binding for the cell_book layout: one row of a book series list, showing the book's title.
 */
public abstract class CellBookBinding extends ViewDataBinding {
    public final TextView title;
    /**
     * Stays null until setCell; getCell returns whatever was last set.
     */
    protected YLBookSeriesCell mCell;

    public CellBookBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setCell(YLBookSeriesCell cell);

    public YLBookSeriesCell getCell() {
        return mCell;
    }

    public static CellBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_book, root, attachToRoot, component);
    }

    /**
     * Goes through the component overload below with a null parent and no attachment.
     */
    public static CellBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBookBinding inflate(LayoutInflater inflater, Object component) {
        return (CellBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_book, null, false, component);
    }

    public static CellBookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view that was inflated from cell_book.
     */
    @Deprecated
    public static CellBookBinding bind(View view, Object component) {
        return (CellBookBinding) ViewDataBinding.bind(component, view, R.layout.cell_book);
    }
}
