/*
 * Declares the data-binding type for the toolbar_photo_frame layout. It keeps the photo-frame view
 * model in mViewModel and leaves setViewModel to the concrete binding. The static inflate and bind
 * factories also live here. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated variants. Those variants hand the layout
 * id to ViewDataBinding, which builds the concrete binding, and the result is cast back to this
 * type.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the toolbar_photo_frame layout, included at the bottom of the photo-frame screen.
 */
public abstract class ToolbarPhotoFrameBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setViewModel, so getViewModel returns null until a model
     * has been set.
     */
    protected li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel mViewModel;

    protected ToolbarPhotoFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel);

    public li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel getViewModel() {
        return mViewModel;
    }

    public static ToolbarPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPhotoFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return (ToolbarPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photo_frame, root, attachToRoot, component);
    }

    public static ToolbarPhotoFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPhotoFrameBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the inflated root is neither attached nor given layout params from a
        // container.
        return (ToolbarPhotoFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photo_frame, null, false, component);
    }

    public static ToolbarPhotoFrameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPhotoFrameBinding bind(View view, Object component) {
        return (ToolbarPhotoFrameBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_photo_frame);
    }
}
