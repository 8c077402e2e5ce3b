/*
 * Declares the data binding for fragment_photo_frame: twelve view references, one nested binding,
 * and a YLPhotoFrameViewModel variable whose setter a subclass supplies. The static inflate and
 * bind methods delegate to the data binding library, which picks the concrete subclass registered
 * for the layout, so callers get an instance typed as this abstract class. Overloads without a
 * component use DataBindingUtil's default component; the ones taking a component are marked
 * deprecated.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_photo_frame layout: camera preview, frame list and the two included bars.
 */
public abstract class FragmentPhotoFrameBinding extends ViewDataBinding {
    public final li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView cameraPreview;
    public final li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton changeCameraButton;
    public final android.widget.FrameLayout footerContainer;
    public final androidx.recyclerview.widget.RecyclerView frameList;
    public final android.widget.RelativeLayout frameListContainer;
    public final android.widget.ImageView framePreview;
    /**
     * Binding of an included layout rather than a view; that layout's own views are reached
     * through it.
     */
    public final li.yapp.sdk.databinding.ActionbarPhotoFrameBinding navigationBar;
    public final android.widget.ImageView overlayImage;
    public final android.widget.FrameLayout picturePreview;
    public final li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton rotateButton;
    public final android.widget.LinearLayout splitContainer;
    public final li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton takePictureButton;
    public final li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView trimmingPreview;
    /**
     * Read back by getViewModel; stays null until something assigns it.
     */
    protected li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel mViewModel;

    protected FragmentPhotoFrameBinding(Object bindingComponent, View root, int localFieldCount,
            li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView cameraPreview,
            li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton changeCameraButton,
            android.widget.FrameLayout footerContainer,
            androidx.recyclerview.widget.RecyclerView frameList,
            android.widget.RelativeLayout frameListContainer,
            android.widget.ImageView framePreview,
            li.yapp.sdk.databinding.ActionbarPhotoFrameBinding navigationBar,
            android.widget.ImageView overlayImage,
            android.widget.FrameLayout picturePreview,
            li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton rotateButton,
            android.widget.LinearLayout splitContainer,
            li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton takePictureButton,
            li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView trimmingPreview) {
        // localFieldCount tells the base class how many observable fields to track; the view
        // fields are then taken as already resolved by the caller.
        super(bindingComponent, root, localFieldCount);
        this.cameraPreview = cameraPreview;
        this.changeCameraButton = changeCameraButton;
        this.footerContainer = footerContainer;
        this.frameList = frameList;
        this.frameListContainer = frameListContainer;
        this.framePreview = framePreview;
        this.navigationBar = navigationBar;
        this.overlayImage = overlayImage;
        this.picturePreview = picturePreview;
        this.rotateButton = rotateButton;
        this.splitContainer = splitContainer;
        this.takePictureButton = takePictureButton;
        this.trimmingPreview = trimmingPreview;
    }

    /**
     * getViewModel returns mViewModel, so it reflects a value only if the subclass's
     * implementation of this method assigns that field.
     */
    public abstract void setViewModel(li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel);

    public li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated tree to root, which then must be non-null; false only
     * uses root for layout params.
     */
    public static FragmentPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding registered for this layout
        // id, which is cast back to this type.
        return (FragmentPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_frame, root, attachToRoot, component);
    }

    public static FragmentPhotoFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoFrameBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent, so the root view gets no layout params from a container.
        return (FragmentPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_frame, null, false, component);
    }

    public static FragmentPhotoFrameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoFrameBinding bind(View view, Object component) {
        // Wraps an already inflated view; it must come from fragment_photo_frame, because the
        // layout id selects the binding class.
        return (FragmentPhotoFrameBinding) ViewDataBinding.bind(component, view, R.layout.fragment_photo_frame);
    }
}
