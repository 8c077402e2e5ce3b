/*
 * Sets YLShareMenuDialog's permissionManager field from a Provider. The static create builds the
 * injector, and injectMembers takes one PermissionManager from the provider per call and passes it
 * to the static injectPermissionManager, which can also be called with an instance supplied by the
 * caller.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

public final class YLShareMenuDialog_MembersInjector implements MembersInjector<YLShareMenuDialog> {
    public final Provider<PermissionManager> permissionManagerProvider;

    public YLShareMenuDialog_MembersInjector(Provider<PermissionManager> provider) {
        this.permissionManagerProvider = provider;
    }

    public static MembersInjector<YLShareMenuDialog> create(Provider<PermissionManager> provider) {
        return new YLShareMenuDialog_MembersInjector(provider);
    }

    public void injectMembers(YLShareMenuDialog yLShareMenuDialog) {
        // The provider is asked on every injection, so scoping decides whether dialogs share one
        // manager.
        injectPermissionManager(yLShareMenuDialog, this.permissionManagerProvider.get());
    }

    public static void injectPermissionManager(YLShareMenuDialog yLShareMenuDialog, PermissionManager permissionManager) {
        // Assigns the field directly; the dialog must already be built, and it must not use the
        // manager before this runs.
        yLShareMenuDialog.permissionManager = permissionManager;
    }
}
