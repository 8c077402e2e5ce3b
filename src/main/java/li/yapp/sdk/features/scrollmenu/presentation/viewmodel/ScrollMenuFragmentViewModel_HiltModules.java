/*
 * Registers ScrollMenuFragmentViewModel with Hilt. BindsModule exposes it under the ViewModel
 * type, and KeyModule.provide() returns the constant true.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ScrollMenuFragmentViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(ScrollMenuFragmentViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
