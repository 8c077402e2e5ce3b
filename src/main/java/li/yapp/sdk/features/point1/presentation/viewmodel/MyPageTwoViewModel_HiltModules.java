package li.yapp.sdk.features.point1.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules for MyPageTwoViewModel: a binding of it as ViewModel and a key marker.
 */
public final class MyPageTwoViewModel_HiltModules {
  /**
   * Binds MyPageTwoViewModel to the ViewModel type, for lookup as a plain ViewModel.
   */
  public abstract static class BindsModule {
    public abstract ViewModel binds(MyPageTwoViewModel vm);
  }

  public static final class KeyModule {
    /**
     * Always returns true; only the presence of the binding matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
