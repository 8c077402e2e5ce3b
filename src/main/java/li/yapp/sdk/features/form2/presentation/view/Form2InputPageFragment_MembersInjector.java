/*
 * A Dagger members injector for the input-page fragment. It holds a PermissionManager provider,
 * and injectMembers pulls one instance from it and writes it straight into the fragment's
 * permissionManager field. The static create and injectPermissionManager methods let generated
 * components build the injector or set the field directly.
 */
package li.yapp.sdk.features.form2.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

public final class Form2InputPageFragment_MembersInjector implements MembersInjector<Form2InputPageFragment> {
    public final Provider<PermissionManager> permissionManagerProvider;

    public Form2InputPageFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider2) {
        this.permissionManagerProvider = permissionManagerProvider2;
    }

    public static MembersInjector<Form2InputPageFragment> create(Provider<PermissionManager> provider) {
        return new Form2InputPageFragment_MembersInjector(provider);
    }

    public static void injectPermissionManager(Form2InputPageFragment form2InputPageFragment, PermissionManager permissionManager) {
        form2InputPageFragment.permissionManager = permissionManager;
    }

    /**
     * get() is called on each injection, so whether fragments share one PermissionManager depends
     * on how the provider is bound.
     */
    public void injectMembers(Form2InputPageFragment form2InputPageFragment) {
        injectPermissionManager(form2InputPageFragment, this.permissionManagerProvider.get());
    }
}
