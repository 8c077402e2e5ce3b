/*
 * Abstract data binding for the notification dialog, with five views and a bindable view model;
 * the concrete subclass turns a set model into view state. All inflate overloads end in
 * inflateInternal with this layout id, and bind goes through the base bind with the same id. The
 * library therefore returns the class it maps to this layout.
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
 * Binding of the push notification dialog (dialog_notification.xml): image, title, body, the detail button and the close button's compose view.
 */
public abstract class DialogNotificationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final android.widget.Button detailButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Written through the subclass's setViewModel; getViewModel returns it, and it is null until a
     * model is set.
     */
    @Bindable
    protected li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel mViewModel;

    /**
     * Stores the views found by the subclass and passes the local field count on to
     * ViewDataBinding.
     */
    public DialogNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bodyText
        , androidx.compose.ui.platform.ComposeView composeView
        , android.widget.Button detailButton
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.composeView = composeView;
        this.detailButton = detailButton;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Implementations store the model and request a rebind. Text, visibility and the detail
     * button's click handler are applied on the next pass.
     */
    public abstract void setViewModel(@Nullable li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel viewModel);

    @Nullable
    public li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with a null binding component.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the library creates for it,
        // attaching to parent only when attachToParent is true.
        return (DialogNotificationBinding) inflateInternal(inflater, R.layout.dialog_notification, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, null);
    }

    public static DialogNotificationBinding bind(@NonNull View view) {
        // The layout id tells the base class which binding to build on the given view; the result
        // is cast to this type.
        return (DialogNotificationBinding) bind(null, view, R.layout.dialog_notification);
    }
}
