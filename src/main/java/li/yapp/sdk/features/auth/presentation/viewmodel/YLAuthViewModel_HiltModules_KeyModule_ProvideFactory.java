/*
 * Dagger factory that returns the boolean from YLAuthViewModel_HiltModules.KeyModule.provide(). It
 * shares one instance through a holder class.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLAuthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when the holder class is first loaded, which happens on the first create()
   * call. After that, every create() returns that same object.
   */
  public static final class InstanceHolder {
    public static final YLAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
