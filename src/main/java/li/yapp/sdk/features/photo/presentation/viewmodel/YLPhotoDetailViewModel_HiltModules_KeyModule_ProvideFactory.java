/*
 * Exposes the Boolean from YLPhotoDetailViewModel_HiltModules.KeyModule.provide through Dagger's
 * Factory interface, with one shared instance kept in a lazily loaded holder class.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so INSTANCE is built once, on the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLPhotoDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
