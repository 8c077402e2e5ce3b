package li.yapp.sdk.features.atom.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding that exposes AtomViewModel as a ViewModel, plus a key module.
 */
public final class AtomViewModel_HiltModules {
  /**
   * Abstract class with an abstract method: it only declares the binding and is never
   * instantiated.
   */
  public abstract static class BindsModule {
    public abstract ViewModel binds(AtomViewModel vm);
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
