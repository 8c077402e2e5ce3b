/*
 * Exposes the FavoriteViewModel key flag as a Factory of Boolean, backed by one shared stateless
 * instance. get() boxes the primitive from provide(), which always yields true.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel;

import dagger.internal.Factory;

public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call; the holder class is initialised on first use, and JVM
    // class initialisation makes that lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The factory has no fields, so one instance serves all callers.
     */
    public static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
