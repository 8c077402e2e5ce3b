/*
 * Holds two Hilt module shapes for the history view model. BindsModule exposes it as a ViewModel,
 * and KeyModule's provide always returns true.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLBarcodeReaderHistoryViewModel_HiltModules {

  public abstract static class BindsModule {
    public abstract ViewModel binds(YLBarcodeReaderHistoryViewModel vm);
  }

  public static final class KeyModule {

    public static boolean provide() {
      return true;
    }
  }
}
