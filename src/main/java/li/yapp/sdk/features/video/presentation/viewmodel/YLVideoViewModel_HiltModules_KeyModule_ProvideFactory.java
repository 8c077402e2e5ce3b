/*
 * Supplies the Boolean returned by YLVideoViewModel_HiltModules.KeyModule.provide. One shared
 * instance lives in InstanceHolder and is created the first time create() touches that class.
 * get() boxes the boolean on every call.
 */
package li.yapp.sdk.features.video.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLVideoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YLVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
