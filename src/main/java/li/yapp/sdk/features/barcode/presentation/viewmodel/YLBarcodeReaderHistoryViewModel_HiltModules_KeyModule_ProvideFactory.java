/*
 * Dagger factory for the history view model's key flag. get and provide both forward to
 * KeyModule.provide, which returns true. create hands out one shared instance held in
 * InstanceHolder, so no factory is allocated per call.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLBarcodeReaderHistoryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
