/*
 * Supplies the view model's key flag, which is always true, and binds Form2ViewModel as a
 * ViewModel.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class Form2ViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(Form2ViewModel vm);
  }
}
