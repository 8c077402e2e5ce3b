package li.yapp.sdk.core.presentation.view.dialog;

import bl.a_2;

import li.yapp.sdk.core.presentation.Router;

import tj.b_2;

/**
 * Injects the Router field of a FragmentPopupDialog from a provider.
 */
public final class FragmentPopupDialog_MembersInjector implements b_2<FragmentPopupDialog> {
    public final a_2<Router> routerProvider;

    public FragmentPopupDialog_MembersInjector(a_2<Router> provider) {
        this.routerProvider = provider;
    }

    public static b_2<FragmentPopupDialog> create(a_2<Router> provider) {
        return new FragmentPopupDialog_MembersInjector(provider);
    }

    public void injectMembers(FragmentPopupDialog fragmentPopupDialog) {
        // A Router is fetched from the provider on every call, so each injection gets whatever
        // that provider returns at that moment.
        injectRouter(fragmentPopupDialog, this.routerProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private.
     */
    public static void injectRouter(FragmentPopupDialog fragmentPopupDialog, Router router) {
        fragmentPopupDialog.router = router;
    }
}
