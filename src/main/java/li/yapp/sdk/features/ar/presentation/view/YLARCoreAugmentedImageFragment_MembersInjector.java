/*
 * Fills the injectable fields of the augmented image fragment. injectMembers takes one
 * PermissionManager and one ActivationManager from the providers held since construction and
 * assigns them. The permission manager goes through the base fragment injector's static setter
 * because that field belongs to YLARCoreBaseFragment, while the activation manager is set here.
 */
package li.yapp.sdk.features.ar.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;

public final class YLARCoreAugmentedImageFragment_MembersInjector implements MembersInjector<YLARCoreAugmentedImageFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public YLARCoreAugmentedImageFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  public static MembersInjector<YLARCoreAugmentedImageFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    return new YLARCoreAugmentedImageFragment_MembersInjector(permissionManagerProvider, activationManagerProvider);
  }

  @Override
  public void injectMembers(YLARCoreAugmentedImageFragment instance) {
    // Reuses the base setter, which accepts a YLARCoreBaseFragment, so the inherited field is set
    // the same way as for a plain base fragment.
    YLARCoreBaseFragment_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    // Each provider is asked once per injectMembers call, so repeated injection may assign fresh
    // instances unless the providers are scoped.
    injectActivationManager(instance, activationManagerProvider.get());
  }

  public static void injectActivationManager(YLARCoreAugmentedImageFragment instance,
      ActivationManager activationManager) {
    // A direct field write, so the field must stay non-private and visible to this package.
    instance.activationManager = activationManager;
  }
}
