package li.yapp.sdk.features.video.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding that exposes YLVideoViewModel as a ViewModel, plus a key module.
 */
public final class YLVideoViewModel_HiltModules {
  /**
   * Declares a binding only; nothing here holds state or runs logic of its own.
   */
  public abstract static class BindsModule {
    /**
     * Exposes YLVideoViewModel under the ViewModel type; the parameter is the instance that gets
     * bound.
     */
    public abstract ViewModel binds(YLVideoViewModel vm);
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
