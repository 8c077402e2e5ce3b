package li.yapp.sdk.features.animationlayout.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Pairs a key flag with an abstract binding so HomeViewModel can be looked up as a plain ViewModel
 * (written by hand like the neighbours' Hilt modules).
 */
public final class HomeViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * This always returns true; the value carries no data, only the presence of the key.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
