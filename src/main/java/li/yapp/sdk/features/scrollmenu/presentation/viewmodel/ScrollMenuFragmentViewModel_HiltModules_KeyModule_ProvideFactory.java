/*
 * Exposes the constant true from ScrollMenuFragmentViewModel_HiltModules.KeyModule as a Dagger
 * Factory of Boolean. The factory keeps no state, so create() always returns the one
 * InstanceHolder.INSTANCE, and get() simply delegates to the static provide().
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import dagger.internal.Factory;

public final class ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScrollMenuFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes a nested holder class on first use, so INSTANCE is built only when
   * create() is first called.
   */
  public static final class InstanceHolder {
    public static final ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
