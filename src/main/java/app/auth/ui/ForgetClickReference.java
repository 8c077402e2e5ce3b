/*
 * Zero-argument callback bound to one YLAuthViewModel, which calls that model's onForgetClick when
 * invoked and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

public final class ForgetClickReference extends FunctionReference implements Function0 {
    public ForgetClickReference(YLAuthViewModel yLAuthViewModel) {
        // The receiver passed here is what invoke later casts and calls, while the name and
        // signature strings describe the bound method to Kotlin reflection.
        super(0, yLAuthViewModel, YLAuthViewModel.class, "onForgetClick", "onForgetClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.receiver).onForgetClick();
        return Unit.INSTANCE;
    }
}
