/*
 * Abstract data binding for the photo pager dialog. It holds the three views and the bindable view
 * model, and the concrete subclass decides how setting the model updates the views. Every inflate
 * overload funnels into inflateInternal with this layout id, and bind goes through the base bind
 * with the same id. The data binding library's mapper then picks the implementation class for this
 * layout.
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
 * Binding of the photo pager dialog (dialog_image_pager.xml): the pager, the close button and the page indicator.
 */
public abstract class DialogImagePagerBinding extends ViewDataBinding {
    @NonNull
    public final li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton close;
    @NonNull
    public final android.widget.TextView indicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager photoPager;
    /**
     * Protected so the subclass's setViewModel writes it; getViewModel reads it back, and it is
     * null until a model is set.
     */
    @Bindable
    protected li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel mViewModel;

    /**
     * The local field count is handed to ViewDataBinding; the implementation passes 4, one slot
     * for each LiveData it observes.
     */
    public DialogImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton close
        , android.widget.TextView indicator
        , androidx.viewpager.widget.ViewPager photoPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.indicator = indicator;
        this.photoPager = photoPager;
    }

    /**
     * Implementations store the model and request a rebind, so the views change on the next
     * binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes a null binding component to the deprecated four-argument overload.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogImagePagerBinding) inflateInternal(inflater, R.layout.dialog_image_pager, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, null);
    }

    public static DialogImagePagerBinding bind(@NonNull View view) {
        // The layout id tells the base class which binding this view maps to; the result is cast
        // to this type.
        return (DialogImagePagerBinding) bind(null, view, R.layout.dialog_image_pager);
    }
}
