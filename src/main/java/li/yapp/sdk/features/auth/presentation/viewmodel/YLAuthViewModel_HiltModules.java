/*
 * Holds the Hilt module pair for YLAuthViewModel: an abstract ViewModel binding and a key provider
 * that returns true.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLAuthViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLAuthViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
