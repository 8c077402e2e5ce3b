/*
 * Abstract data-binding type for the divided bio cell layout. It exposes an image, a video stub
 * wrapper and title and body TextViews, and it stores the YLBioDividedCell variable. inflate and
 * bind pass R.layout.cell_bio_divided to ViewDataBinding, which returns the concrete binding for
 * that layout; that binding implements setCell.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the divided bio cell: image or video beside the title and body.
 */
public abstract class CellBioDividedBinding extends ViewDataBinding {
    public final com.joooonho.SelectableRoundedImageView backgroundImageOnce;
    /**
     * The video view does not exist until the stub is inflated; check video.isInflated() before
     * using video.getRoot().
     */
    public final androidx.databinding.ViewStubProxy video;
    public final android.widget.TextView title;
    public final android.widget.TextView body;
    /**
     * Null until setCell runs; getCell returns whatever was last set.
     */
    protected li.yapp.sdk.features.freelayout.data.YLBioDividedCell mCell;

    protected CellBioDividedBinding(Object bindingComponent, View root, int localFieldCount
        , com.joooonho.SelectableRoundedImageView backgroundImageOnce
        , androidx.databinding.ViewStubProxy video
        , android.widget.TextView title
        , android.widget.TextView body) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImageOnce = backgroundImageOnce;
        this.video = video;
        this.title = title;
        this.body = body;
    }

    public li.yapp.sdk.features.freelayout.data.YLBioDividedCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.freelayout.data.YLBioDividedCell cell);

    public static CellBioDividedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioDividedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBioDividedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_divided, root, attachToRoot, component);
    }

    public static CellBioDividedBinding inflate(LayoutInflater inflater) {
        // Calls the deprecated four-argument overload directly with a null root and no attach; the
        // result is the same as the three-argument form.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioDividedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioDividedBinding bind(View view, Object component) {
        // Uses ViewDataBinding's static bind with this layout id; the cast holds because that id
        // picks the concrete class.
        return (CellBioDividedBinding) bind(component, view, R.layout.cell_bio_divided);
    }
}
