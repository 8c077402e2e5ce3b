/*
 * Fills the base AR fragment's single injectable field. injectMembers takes a PermissionManager
 * from the stored provider and passes it to the static injectPermissionManager, which the
 * augmented image fragment's injector also calls for the inherited field.
 */
package li.yapp.sdk.features.ar.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.PermissionManager;

public final class YLARCoreBaseFragment_MembersInjector implements MembersInjector<YLARCoreBaseFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLARCoreBaseFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLARCoreBaseFragment> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLARCoreBaseFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLARCoreBaseFragment instance) {
    // One provider call per injection; nothing here checks whether the field was already set.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLARCoreBaseFragment instance,
      PermissionManager permissionManager) {
    // Plain field assignment; the field must remain reachable from this package for the write to
    // compile.
    instance.permissionManager = permissionManager;
  }
}
