/*
 * Abstract data-binding type for the cell_bio_pr_divided layout. It exposes an image, a video stub
 * wrapper and title and body TextViews, and it holds the YLBioPrDividedCell variable. inflate and
 * bind pass R.layout.cell_bio_pr_divided to ViewDataBinding, which returns the concrete binding
 * that implements setCell.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the divided cell of a news detail page.
 */
public abstract class CellBioPrDividedBinding extends ViewDataBinding {
    public final com.joooonho.SelectableRoundedImageView backgroundImageOnce;
    /**
     * The video view exists only after the stub is inflated; check video.isInflated() before using
     * its root.
     */
    public final androidx.databinding.ViewStubProxy video;
    public final android.widget.TextView title;
    public final android.widget.TextView body;
    /**
     * Null until setCell runs; getCell returns the last value set.
     */
    protected li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell mCell;

    protected CellBioPrDividedBinding(Object bindingComponent, View root, int localFieldCount
        , com.joooonho.SelectableRoundedImageView backgroundImageOnce
        , androidx.databinding.ViewStubProxy video
        , android.widget.TextView title
        , android.widget.TextView body) {
        // localFieldCount is the number of observable fields the base class tracks for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImageOnce = backgroundImageOnce;
        this.video = video;
        this.title = title;
        this.body = body;
    }

    public li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell cell);

    public static CellBioPrDividedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the deprecated overload is needed only for
        // a custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioPrDividedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBioPrDividedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_pr_divided, root, attachToRoot, component);
    }

    public static CellBioPrDividedBinding inflate(LayoutInflater inflater) {
        // Calls the deprecated four-argument overload directly with a null root and no attach; the
        // view is returned unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioPrDividedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioPrDividedBinding bind(View view, Object component) {
        // The layout id decides which binding class ViewDataBinding's static bind returns, so the
        // cast holds for views from this layout.
        return (CellBioPrDividedBinding) bind(component, view, R.layout.cell_bio_pr_divided);
    }
}
