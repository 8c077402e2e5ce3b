/*
 * Pairs a key marker whose provide() always returns true with an abstract binding that exposes
 * SplashViewModel as a ViewModel.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
