/*
 * Supplies a Boolean to Dagger by delegating to
 * YLPointCardViewModel_HiltModules.KeyModule.provide, with get boxing the primitive result. create
 * returns one shared instance held in InstanceHolder, which the JVM builds when that nested class
 * is first loaded.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLPointCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLPointCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
