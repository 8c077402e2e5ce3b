/*
 * Applies a show-or-hide flag to the password input. True installs HideReturnsTransformationMethod
 * so the characters are visible, and false installs PasswordTransformationMethod to mask them.
 */
package app.auth.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.databinding.FragmentAuthBinding;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class PasswordVisibilityHandler extends Lambda implements Function1 {
    public final YLAuthFragment fragment;

    public PasswordVisibilityHandler(YLAuthFragment yLAuthFragment) {
        super(1);
        this.fragment = yLAuthFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentAuthBinding fragmentAuthBinding = this.fragment.binding;
        // The binding is null while the fragment has no view, and then the flag is ignored without
        // error.
        TextView textView = fragmentAuthBinding != null ? fragmentAuthBinding.passwordInput : null;
        if (textView != null) {
            // A null flag throws here rather than counting as false, but only when the input view
            // exists.
            Intrinsics.checkNotNull(bool);
            textView.setTransformationMethod(bool.booleanValue() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }
        return Unit.INSTANCE;
    }
}
