/*
 * Exposes the YLValviLiaSearchViewModel key flag as a Factory of Boolean through one shared
 * stateless instance; get() boxes the true returned by provide().
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same instance comes back on every call; the nested holder delays creation until first
    // use with thread-safe class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLValviLiaSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Safe to share because the factory holds no fields.
     */
    public static final YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLValviLiaSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
