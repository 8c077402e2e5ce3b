/*
 * Keeps the image and title views of a news search result row together with the bound cell. It
 * offers factories that inflate cell_drasa_tra or wrap an existing view of it. setCell is left to
 * the concrete class, and the short overloads fill in the default binding component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of a news search result row: image and title; a tap opens the result.
 */
public abstract class CellDrasaTraBinding extends ViewDataBinding {
    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    /**
     * Null until setCell runs; getCell returns it as is.
     */
    protected li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell mCell;

    protected CellDrasaTraBinding(Object bindingComponent, View root, int localFieldCount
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

    public static CellDrasaTraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellDrasaTraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellDrasaTraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_drasa_tra, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the caller adds the returned root view where it belongs.
     */
    public static CellDrasaTraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellDrasaTraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding for a view that was already inflated from cell_drasa_tra.
     */
    @Deprecated
    public static CellDrasaTraBinding bind(View view, Object component) {
        return (CellDrasaTraBinding) bind(component, view, R.layout.cell_drasa_tra);
    }
}
