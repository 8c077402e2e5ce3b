/*
 * Binds FavoriteViewModel as a ViewModel and supplies a constant true key flag.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FavoriteViewModel_HiltModules {
  public abstract static class BindsModule {
    /**
     * Declares FavoriteViewModel as satisfying the ViewModel type; it has no body.
     */
    public abstract ViewModel binds(FavoriteViewModel viewModel);
  }

  public static final class KeyModule {
    public static boolean provide() {
      // The value is fixed; only its presence matters, not its content.
      return true;
    }
  }
}
