/*
 * Dagger factory for the key flag: get and the static provide both return KeyModule.provide(),
 * which is always true, with get boxing it.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import dagger.internal.Factory;

public final class Form2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Form2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Form2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared instance that create returns on every call.
   */
  public static final class InstanceHolder {
    public static final Form2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Form2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
