package li.yapp.sdk.features.news.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the binding module and key module of YLDrasaTraViewModel.
 */
public final class YLDrasaTraViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLDrasaTraViewModel vm);
  }

  public static final class KeyModule {
    /**
     * Always returns true. The value is a constant key marker, not a setting.
     */
    public static boolean provide() {
      return true;
    }
  }
}
