/*
 * Abstract data binding for the AR screen, holding the surface view, the close button and the view
 * model. inflate and bind each come in a plain form that supplies DataBindingUtil's default
 * component and a deprecated form that takes one. Both forms end in the base class's
 * inflateInternal or bind with this layout id, so the library creates the implementation mapped to
 * this layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the AR screen: the camera GL view and the close button, which asks the view model to exit.
 */
public abstract class FragmentArcoreAugmentedImageBinding extends ViewDataBinding {
    public final li.yapp.sdk.features.ar.presentation.view.customview.YLGLSurfaceView surfaceView;
    public final android.widget.ImageButton closeButton;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until then.
     */
    protected li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel mViewModel;

    protected FragmentArcoreAugmentedImageBinding(Object bindingComponent, View root, int localFieldCount
        , li.yapp.sdk.features.ar.presentation.view.customview.YLGLSurfaceView surfaceView
        , android.widget.ImageButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
        this.closeButton = closeButton;
    }

    public li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model and requests a rebind, and the close button is wired on
     * the next binding pass.
     */
    public abstract void setViewModel(li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel viewModel);

    public static FragmentArcoreAugmentedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component set on DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArcoreAugmentedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether inflateInternal adds the view to root; the returned binding
        // is cast to this type.
        return (FragmentArcoreAugmentedImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_arcore_augmented_image, root, attachToRoot, component);
    }

    public static FragmentArcoreAugmentedImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArcoreAugmentedImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArcoreAugmentedImageBinding bind(View view, Object component) {
        // ViewDataBinding's bind(component, view, layoutId) builds the binding for this layout on
        // the given view.
        return (FragmentArcoreAugmentedImageBinding) bind(component, view, R.layout.fragment_arcore_augmented_image);
    }
}
