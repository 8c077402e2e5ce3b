/*
 * Exposes YLPhotoViewModel_HiltModules.KeyModule.provide as a Factory<Boolean>, where get boxes
 * the primitive result. create returns one shared instance instead of allocating a new one.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLPhotoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first touched, which only create does.
     */
    public static final YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
