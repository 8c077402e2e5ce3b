/*
 * Wraps YLAuthViewModel.onLoginClick as an invokable object. The constructor hands j_2 the view
 * model, its class, the method name and its JVM descriptor.
 */
package app.auth.ui;

import fl.o_2;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import sl.a_2;

import tl.j_2;

public final class LoginClickFunction extends j_2 implements a_2 {
    public LoginClickFunction(YLAuthViewModel viewModel) {
        super(0, viewModel, YLAuthViewModel.class, "onLoginClick", "onLoginClick()V");
    }

    @Override
    public final Object invoke() {
        ((YLAuthViewModel) this.z).onLoginClick();
        return o_2.a;
    }
}
