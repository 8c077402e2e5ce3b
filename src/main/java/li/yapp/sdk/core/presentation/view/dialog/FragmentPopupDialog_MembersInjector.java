/*
 * Sets FragmentPopupDialog's router field from a Provider. injectMembers fetches one Router per
 * call and passes it to the static injectRouter, which can also be called directly with an
 * instance that is already built.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.Router;

import dagger.MembersInjector;

public final class FragmentPopupDialog_MembersInjector implements MembersInjector<FragmentPopupDialog> {
    public final Provider<Router> routerProvider;

    public FragmentPopupDialog_MembersInjector(Provider<Router> provider) {
        this.routerProvider = provider;
    }

    public static MembersInjector<FragmentPopupDialog> create(Provider<Router> provider) {
        return new FragmentPopupDialog_MembersInjector(provider);
    }

    public void injectMembers(FragmentPopupDialog fragmentPopupDialog) {
        // get() runs on every injection, so whether dialogs share one Router depends on how the
        // provider is scoped.
        injectRouter(fragmentPopupDialog, this.routerProvider.get());
    }

    public static void injectRouter(FragmentPopupDialog fragmentPopupDialog, Router router) {
        fragmentPopupDialog.router = router;
    }
}
