/*
 * Holds the search view and the bound search-bar cell, and offers static factories that either
 * inflate cell_bio_search_bar or wrap an existing view of it. setCell is abstract and is supplied
 * by the concrete class. The short overloads fill in the default binding component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the search bar cell: the keyword box with its history drop-down.
 */
public abstract class CellBioSearchBarBinding extends ViewDataBinding {
    public final li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView search;
    /**
     * Null until setCell runs; getCell returns it as is.
     */
    protected li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell mCell;

    protected CellBioSearchBarBinding(Object bindingComponent, View root, int localFieldCount
        , li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView search) {
        super(bindingComponent, root, localFieldCount);
        this.search = search;
    }

    public li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell cell);

    public static CellBioSearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates cell_bio_search_bar and returns its binding. attachToRoot decides whether the
     * inflated view is added to root.
     */
    @Deprecated
    public static CellBioSearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBioSearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_search_bar, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the root view itself.
     */
    public static CellBioSearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioSearchBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding for a view that was already inflated from cell_bio_search_bar.
     */
    @Deprecated
    public static CellBioSearchBarBinding bind(View view, Object component) {
        return (CellBioSearchBarBinding) bind(component, view, R.layout.cell_bio_search_bar);
    }
}
