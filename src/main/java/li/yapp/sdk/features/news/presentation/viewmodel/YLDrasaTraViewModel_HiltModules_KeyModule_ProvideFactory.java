/*
 * Provides, through a Dagger Factory kept as one shared instance, the Boolean from
 * YLDrasaTraViewModel_HiltModules.KeyModule, which is always true.
 */
package li.yapp.sdk.features.news.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLDrasaTraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLDrasaTraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLDrasaTraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first reads it, and the JVM
   * runs that initialization only once.
   */
  public static final class InstanceHolder {
    public static final YLDrasaTraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLDrasaTraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
