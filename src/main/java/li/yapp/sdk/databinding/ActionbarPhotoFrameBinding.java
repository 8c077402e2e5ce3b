/*
 * Typed data-binding holder for the actionbar_photo_frame layout, exposing its back and close
 * buttons and a photo frame view model. The static bind and inflate helpers delegate to
 * ViewDataBinding, which builds the concrete generated subclass. The overloads without a component
 * argument pass null as the binding component. setViewModel is abstract so the subclass can mark
 * its bindings dirty whenever the model changes.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;

public abstract class ActionbarPhotoFrameBinding extends ViewDataBinding {
    public final YLAnimationImageButton backButton;
    public final YLAnimationImageButton closeButton;
    /**
     * Protected so the subclass can read it when running bindings and click handlers. It is null
     * until setViewModel is called.
     */
    protected YLPhotoFrameViewModel mViewModel;

    public ActionbarPhotoFrameBinding(Object bindingComponent, View view, int localFieldCount, YLAnimationImageButton backButton, YLAnimationImageButton closeButton) {
        // localFieldCount is the number of observable slots the subclass tracks.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    public static ActionbarPhotoFrameBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ActionbarPhotoFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public YLPhotoFrameViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(YLPhotoFrameViewModel yLPhotoFrameViewModel);

    @Deprecated
    public static ActionbarPhotoFrameBinding bind(View view, Object bindingComponent) {
        // The layout id lets data binding's mapper choose the binding class registered for
        // actionbar_photo_frame.
        return (ActionbarPhotoFrameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.actionbar_photo_frame);
    }

    @Deprecated
    public static ActionbarPhotoFrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Passing the layout id rather than inflating directly lets data binding create the
        // binding object for the new views and link it to them.
        return (ActionbarPhotoFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.actionbar_photo_frame, viewGroup, attachToParent, bindingComponent);
    }

    public static ActionbarPhotoFrameBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ActionbarPhotoFrameBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and attach set to false, the returned root gets no layout params from a
        // parent.
        return (ActionbarPhotoFrameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.actionbar_photo_frame, null, false, bindingComponent);
    }
}
