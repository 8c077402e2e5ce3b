/*
 * Dagger factory for the reader view model's key flag. get and provide both forward to
 * KeyModule.provide, which always returns true. create returns the single shared instance kept in
 * InstanceHolder.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLBarcodeReaderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
