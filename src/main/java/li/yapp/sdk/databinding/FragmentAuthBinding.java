/*
 * Abstract data-binding base for the fragment_auth layout, keeping one final reference per view
 * with an id and a protected slot for the auth view model. Its static inflate and bind methods
 * hand the layout id to ViewDataBinding, which builds the concrete subclass for that layout and
 * returns it cast to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view references are fixed when the binding is built,
 * but the view model stays null until setViewModel is called on the concrete subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the fragment_auth layout: the log-in form, the forgotten-password form and the splash.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once, in the constructor, so a binding always
     * refers to the views of the one hierarchy it was created for.
     */
    public final android.widget.FrameLayout container;
    public final android.widget.TextView forgetBody;
    public final li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton forgetClose;
    public final android.widget.FrameLayout forgetContainer;
    public final android.widget.ImageView forgetEmailDelete;
    public final android.widget.EditText forgetEmailInput;
    public final android.widget.TextView forgetEmailLabel;
    public final android.widget.FrameLayout forgetEmailUnderline;
    /**
     * ComposeView fields such as this one and loginButton only host Compose content; this binding
     * holds the host view and puts no content into it.
     */
    public final androidx.compose.ui.platform.ComposeView forgetLabel;
    public final android.widget.TextView forgetPasswordOptionMessage;
    public final androidx.compose.ui.platform.ComposeView forgetSendMailButton;
    public final android.widget.TextView forgetTitle;
    public final android.widget.ImageView idDelete;
    public final android.widget.EditText idInput;
    public final android.widget.TextView idLabel;
    public final android.widget.FrameLayout idUnderline;
    public final android.widget.FrameLayout inputContainer;
    public final androidx.compose.ui.platform.ComposeView loginButton;
    public final android.widget.ImageView logoImage;
    public final androidx.appcompat.widget.AppCompatTextView logoText;
    public final android.widget.EditText passwordInput;
    public final android.widget.TextView passwordLabel;
    public final android.widget.ImageView passwordShow;
    public final android.widget.FrameLayout passwordUnderline;
    /**
     * A LottieAnimationView from the Lottie library; this binding only holds it and starts no
     * animation itself.
     */
    public final com.airbnb.lottie.LottieAnimationView progress;
    public final android.widget.TextView sendMailCompleteBody;
    public final android.widget.FrameLayout sendMailCompleteContainer;
    public final android.widget.TextView sendMailCompleteTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout sendMailContainer;
    public final android.widget.FrameLayout splashContainer;
    public final android.widget.ImageView splashLogoImage;
    public final androidx.appcompat.widget.AppCompatTextView splashLogoText;
    /**
     * Protected so the concrete subclass can write it in setViewModel; nothing in this class
     * assigns it, so it is null until then.
     */
    protected li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel mViewModel;

    /**
     * Called only by the concrete subclass, which looks up the views and passes them in this
     * parameter order; localFieldCount tells ViewDataBinding how many observable slots to track.
     */
    protected FragmentAuthBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout container,
            android.widget.TextView forgetBody,
            li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton forgetClose,
            android.widget.FrameLayout forgetContainer,
            android.widget.ImageView forgetEmailDelete,
            android.widget.EditText forgetEmailInput,
            android.widget.TextView forgetEmailLabel,
            android.widget.FrameLayout forgetEmailUnderline,
            androidx.compose.ui.platform.ComposeView forgetLabel,
            android.widget.TextView forgetPasswordOptionMessage,
            androidx.compose.ui.platform.ComposeView forgetSendMailButton,
            android.widget.TextView forgetTitle,
            android.widget.ImageView idDelete,
            android.widget.EditText idInput,
            android.widget.TextView idLabel,
            android.widget.FrameLayout idUnderline,
            android.widget.FrameLayout inputContainer,
            androidx.compose.ui.platform.ComposeView loginButton,
            android.widget.ImageView logoImage,
            androidx.appcompat.widget.AppCompatTextView logoText,
            android.widget.EditText passwordInput,
            android.widget.TextView passwordLabel,
            android.widget.ImageView passwordShow,
            android.widget.FrameLayout passwordUnderline,
            com.airbnb.lottie.LottieAnimationView progress,
            android.widget.TextView sendMailCompleteBody,
            android.widget.FrameLayout sendMailCompleteContainer,
            android.widget.TextView sendMailCompleteTitle,
            androidx.constraintlayout.widget.ConstraintLayout sendMailContainer,
            android.widget.FrameLayout splashContainer,
            android.widget.ImageView splashLogoImage,
            androidx.appcompat.widget.AppCompatTextView splashLogoText) {
        // Java requires the superclass constructor first; ViewDataBinding keeps the root and the
        // component before the view fields are filled in.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.forgetBody = forgetBody;
        this.forgetClose = forgetClose;
        this.forgetContainer = forgetContainer;
        this.forgetEmailDelete = forgetEmailDelete;
        this.forgetEmailInput = forgetEmailInput;
        this.forgetEmailLabel = forgetEmailLabel;
        this.forgetEmailUnderline = forgetEmailUnderline;
        this.forgetLabel = forgetLabel;
        this.forgetPasswordOptionMessage = forgetPasswordOptionMessage;
        this.forgetSendMailButton = forgetSendMailButton;
        this.forgetTitle = forgetTitle;
        this.idDelete = idDelete;
        this.idInput = idInput;
        this.idLabel = idLabel;
        this.idUnderline = idUnderline;
        this.inputContainer = inputContainer;
        this.loginButton = loginButton;
        this.logoImage = logoImage;
        this.logoText = logoText;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.passwordShow = passwordShow;
        this.passwordUnderline = passwordUnderline;
        this.progress = progress;
        this.sendMailCompleteBody = sendMailCompleteBody;
        this.sendMailCompleteContainer = sendMailCompleteContainer;
        this.sendMailCompleteTitle = sendMailCompleteTitle;
        this.sendMailContainer = sendMailContainer;
        this.splashContainer = splashContainer;
        this.splashLogoImage = splashLogoImage;
        this.splashLogoText = splashLogoText;
    }

    /**
     * Abstract because storing the model and scheduling a rebind belong to the concrete subclass,
     * which must write mViewModel for getViewModel to return the new value.
     */
    public abstract void setViewModel(li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel viewModel);

    public li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel getViewModel() {
        // Returns the last stored model, or null if none has been set yet.
        return mViewModel;
    }

    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload with the default component, which is where the layout is
        // actually inflated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_auth under root, attaching it when
        // attachToRoot is true, and returns the generated binding; the cast expects the binding
        // for that layout to extend this class.
        return (FragmentAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
    }

    public static FragmentAuthBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the inflated root gets no layout parameters from a parent, and the
        // caller must add it to a container itself.
        return (FragmentAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
    }

    public static FragmentAuthBinding bind(View view) {
        // Binds a view already inflated from fragment_auth, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding bind(View view, Object component) {
        // ViewDataBinding.bind expects the view to be the root of fragment_auth.
        return (FragmentAuthBinding) ViewDataBinding.bind(component, view, R.layout.fragment_auth);
    }
}
