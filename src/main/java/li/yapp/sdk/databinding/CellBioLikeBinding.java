/*
 * Abstract data-binding type for the like cell layout. It exposes the border layout, the content
 * container, the like animation view, the title and body texts and a video stub, and it stores the
 * YLBioLikeCell variable. inflate and bind pass R.layout.cell_bio_like to ViewDataBinding, which
 * returns the concrete binding that implements setCell.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the like cell: the bordered container, the like icon, the count title, the body and a video. The holder binds the views.
 */
public abstract class CellBioLikeBinding extends ViewDataBinding {
    /**
     * YLBorderLayout wrapping the cell content; contentContainer is the LinearLayout holding the
     * visible parts.
     */
    public final li.yapp.sdk.features.freelayout.view.customview.YLBorderLayout border;
    public final android.widget.LinearLayout contentContainer;
    /**
     * A LottieLikeView, an animated view, rather than a plain ImageView.
     */
    public final li.yapp.sdk.core.presentation.view.customview.LottieLikeView likeImage;
    public final android.widget.TextView title;
    public final android.widget.TextView body;
    /**
     * Wraps a ViewStub; the video view exists only after the stub is inflated, so check
     * video.isInflated() before using it.
     */
    public final androidx.databinding.ViewStubProxy video;
    /**
     * Last cell passed to setCell; null until set.
     */
    protected li.yapp.sdk.features.freelayout.data.YLBioLikeCell mCell;

    protected CellBioLikeBinding(Object bindingComponent, View root, int localFieldCount
        , li.yapp.sdk.features.freelayout.view.customview.YLBorderLayout border
        , android.widget.LinearLayout contentContainer
        , li.yapp.sdk.core.presentation.view.customview.LottieLikeView likeImage
        , android.widget.TextView title
        , android.widget.TextView body
        , androidx.databinding.ViewStubProxy video) {
        // localFieldCount is the number of observable fields the base class tracks; the concrete
        // binding passes zero.
        super(bindingComponent, root, localFieldCount);
        this.border = border;
        this.contentContainer = contentContainer;
        this.likeImage = likeImage;
        this.title = title;
        this.body = body;
        this.video = video;
    }

    public li.yapp.sdk.features.freelayout.data.YLBioLikeCell getCell() {
        return mCell;
    }

    public abstract void setCell(li.yapp.sdk.features.freelayout.data.YLBioLikeCell cell);

    public static CellBioLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellBioLikeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_bio_like, root, attachToRoot, component);
    }

    public static CellBioLikeBinding inflate(LayoutInflater inflater) {
        // Skips the three-argument overload and calls the deprecated one directly with a null root
        // and no attach.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellBioLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellBioLikeBinding bind(View view, Object component) {
        // Uses ViewDataBinding's static bind with this layout id; the returned class is chosen by
        // that id, which makes the cast hold.
        return (CellBioLikeBinding) bind(component, view, R.layout.cell_bio_like);
    }
}
