package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding that exposes HealthCareViewModel as a ViewModel, plus a key module.
 */
public final class HealthCareViewModel_HiltModules {
  /**
   * Binds the view model into Hilt's ViewModel map so Hilt's factory can create it.
   */
  public abstract static class BindsModule {
    public abstract ViewModel binds(HealthCareViewModel vm);
  }

  public static final class KeyModule {
    /**
     * Always returns true. Only the presence of this key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
