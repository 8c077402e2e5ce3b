/*
 * Declares the photo pager page's two views, its bindable YLPhotoViewModel, and the factories that
 * create the concrete binding through the data binding runtime. inflation and bind pass the
 * pager_photo layout id to the ViewDataBinding helpers, so the runtime picks the binding class
 * mapped to that layout. The casts here expect that class to be a PagerPhotoBinding.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of one page of the photo pager (pager_photo.xml): a tap on the photo goes to onImageClick, a tap beside it to onOutsideClick.
 */
public abstract class PagerPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView photo;
    @NonNull
    public final android.widget.FrameLayout photoContainer;
    /**
     * Written by setViewModel in the subclass. getViewModel returns null until a view model has
     * been set.
     */
    @Bindable
    protected li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel mViewModel;

    public PagerPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photo
        , android.widget.FrameLayout photoContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.photoContainer = photoContainer;
    }

    public abstract void setViewModel(@Nullable li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component, as every overload apart from the deprecated one does.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (PagerPhotoBinding) inflateInternal(inflater, R.layout.pager_photo, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static PagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, null);
    }

    public static PagerPhotoBinding bind(@NonNull View view) {
        // bind(null, view, layoutId) is the ViewDataBinding helper that maps the layout id to its
        // binding class. The null component supplies no custom binding adapters.
        return (PagerPhotoBinding) bind(null, view, R.layout.pager_photo);
    }
}
