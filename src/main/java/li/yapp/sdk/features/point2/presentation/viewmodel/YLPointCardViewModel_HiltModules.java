package li.yapp.sdk.features.point2.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules for YLPointCardViewModel.
 */
public final class YLPointCardViewModel_HiltModules {
  /**
   * Binds YLPointCardViewModel to the ViewModel type, for lookup as a plain ViewModel.
   */
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLPointCardViewModel vm);
  }

  /**
   * provide takes no arguments and returns a constant, so the module needs no instance.
   */
  public static final class KeyModule {
    /**
     * Always returns true; only the presence of the binding matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
