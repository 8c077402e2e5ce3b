/*
 * Abstract data-binding type for the normal bio cell layout. It exposes the image, a video stub
 * wrapper and title and body TextViews, and it holds the YLBioNormalCell variable. inflate and
 * bind pass R.layout.cell_bio_normal to ViewDataBinding, which builds the concrete binding that
 * implements setCell.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the normal bio cell: image, video, title and body; a tap opens the cell link.
 */
public abstract class CellBioNormalBinding extends ViewDataBinding {
    public final com.joooonho.SelectableRoundedImageView backgroundImageOnce;
    /**
     * The video view exists only after the stub is inflated; check video.isInflated() before
     * reading its root.
     */
    public final androidx.databinding.ViewStubProxy video;
    public final android.widget.TextView title;
    public final android.widget.TextView body;
    /**
     * Null until setCell is called; getCell returns the last value set.
     */
    protected li.yapp.sdk.features.freelayout.data.YLBioNormalCell mCell;

    protected CellBioNormalBinding(Object bindingComponent, View root, int localFieldCount
        , com.joooonho.SelectableRoundedImageView backgroundImageOnce
        , androidx.databinding.ViewStubProxy video
        , android.widget.TextView title
        , android.widget.TextView body) {
        // localFieldCount is how many observable fields the base class listens to; the concrete
        // binding passes zero.
        super(bindingComponent, root, localFieldCount);
        this.backgroundImageOnce = backgroundImageOnce;
        this.video = video;
        this.title = title;
        this.body = body;
    }

    public li.yapp.sdk.features.freelayout.data.YLBioNormalCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.freelayout.data.YLBioNormalCell cell);

    public static CellBioNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBioNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_normal, root, attachToRoot, component);
    }

    public static CellBioNormalBinding inflate(LayoutInflater inflater) {
        // Calls the deprecated four-argument overload directly, with a null root and no attach.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioNormalBinding bind(View view, Object component) {
        // ViewDataBinding's static bind picks the binding class from this layout id, so the cast
        // holds for views inflated from cell_bio_normal.
        return (CellBioNormalBinding) bind(component, view, R.layout.cell_bio_normal);
    }
}
