/*
 * Fills the dependency fields of a GPSCheckinFragment. The injector holds four providers.
 * injectMembers asks each one for a value and assigns it through a static setter per field:
 * permission manager, activation manager, check-in use case and SKU utility, in that order. The
 * static setters can also be called directly with ready values. They write straight into the
 * fragment's fields, so those fields must be visible to this package.
 */
package li.yapp.sdk.features.shop.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

public final class GPSCheckinFragment_MembersInjector implements MembersInjector<GPSCheckinFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<CheckinUseCase> useCaseProvider;

  public final Provider<SKUUtil> skuUtilProvider;

  public GPSCheckinFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<CheckinUseCase> useCaseProvider, Provider<SKUUtil> skuUtilProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.skuUtilProvider = skuUtilProvider;
  }

  public static MembersInjector<GPSCheckinFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<CheckinUseCase> useCaseProvider, Provider<SKUUtil> skuUtilProvider) {
    return new GPSCheckinFragment_MembersInjector(permissionManagerProvider, activationManagerProvider, useCaseProvider, skuUtilProvider);
  }

  @Override
  public void injectMembers(GPSCheckinFragment instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectActivationManager(instance, activationManagerProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectSkuUtil(instance, skuUtilProvider.get());
  }

  /**
   * Only assigns the field. There is no null check, so a null argument leaves the fragment with a
   * null activationManager.
   */
  public static void injectActivationManager(GPSCheckinFragment instance,
      ActivationManager activationManager) {
    instance.activationManager = activationManager;
  }

  public static void injectPermissionManager(GPSCheckinFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectUseCase(GPSCheckinFragment instance, CheckinUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectSkuUtil(GPSCheckinFragment instance, SKUUtil skuUtil) {
    instance.skuUtil = skuUtil;
  }
}
