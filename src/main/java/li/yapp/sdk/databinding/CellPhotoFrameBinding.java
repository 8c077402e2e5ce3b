/*
 * Declares the typed views and the cell variable of cell_photo_frame, and leaves setCell to the
 * implementation that applies the cell to the views. Every inflate and bind overload ends in the
 * data binding library. The layout id is handed to inflateInternal or bind, the library creates
 * the binding class registered for that layout, and the result is cast to this type. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of a frame in the photo frame list: the frame image and the selection mark; a tap selects the frame.
 */
public abstract class CellPhotoFrameBinding extends ViewDataBinding {
    public final android.widget.ImageView frameImage;
    public final android.view.View selectedMark;
    /**
     * Written only through setCell and read back by getCell and by the implementation when
     * bindings execute; it may be null.
     */
    protected li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell mCell;

    protected CellPhotoFrameBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView frameImage
        , android.view.View selectedMark) {
        super(bindingComponent, root, localFieldCount);
        this.frameImage = frameImage;
        this.selectedMark = selectedMark;
    }

    public li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell getCell() {
        return mCell;
    }

    /**
     * Implementations store the cell and schedule a rebind rather than touching the views
     * directly.
     */
    public abstract void setCell(li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell cell);

    public static CellPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CellPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_photo_frame, root, attachToRoot, component);
    }

    public static CellPhotoFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CellPhotoFrameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellPhotoFrameBinding bind(View view, Object component) {
        return (CellPhotoFrameBinding) bind(component, view, R.layout.cell_photo_frame);
    }
}
