/*
 * Two nested holders for YLValviLiaDetailViewModel: BindsModule takes it as a plain ViewModel, and
 * KeyModule.provide always returns true.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLValviLiaDetailViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLValviLiaDetailViewModel viewModel);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
