/*
 * Fills the permissionManager field of a YLBarcodeReaderFragment for Dagger. injectMembers takes a
 * PermissionManager from the held provider and passes it to injectPermissionManager, which writes
 * the field directly. Code reading the field before injection sees its earlier value.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.PermissionManager;

public final class YLBarcodeReaderFragment_MembersInjector implements MembersInjector<YLBarcodeReaderFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLBarcodeReaderFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLBarcodeReaderFragment> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLBarcodeReaderFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLBarcodeReaderFragment instance) {
    // The provider is queried once for each fragment instance injected.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLBarcodeReaderFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
