package li.yapp.sdk.core.presentation.view.dialog;

import bl.a_2;

import li.yapp.sdk.core.presentation.PermissionManager;

import tj.b_2;

/**
 * Injects the PermissionManager field of a YLShareMenuDialog.
 */
public final class YLShareMenuDialog_MembersInjector implements b_2<YLShareMenuDialog> {
    public final a_2<PermissionManager> permissionManagerProvider;

    public YLShareMenuDialog_MembersInjector(a_2<PermissionManager> provider) {
        this.permissionManagerProvider = provider;
    }

    public static b_2<YLShareMenuDialog> create(a_2<PermissionManager> provider) {
        return new YLShareMenuDialog_MembersInjector(provider);
    }

    public void injectMembers(YLShareMenuDialog yLShareMenuDialog) {
        // The provider is asked for an instance on each call.
        injectPermissionManager(yLShareMenuDialog, this.permissionManagerProvider.get());
    }

    /**
     * Direct field write; the field must not be private.
     */
    public static void injectPermissionManager(YLShareMenuDialog yLShareMenuDialog, PermissionManager permissionManager) {
        yLShareMenuDialog.permissionManager = permissionManager;
    }
}
