/*
 * Supplies the Boolean that the view model key module returns, through one stateless shared
 * factory; get boxes the primitive that provide reads from KeyModule.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLARCoreAugmentedImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLARCoreAugmentedImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLARCoreAugmentedImageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class makes INSTANCE get built on first use of create, relying on the JVM's
     * guarantee that class initialization runs once.
     */
    public static final YLARCoreAugmentedImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLARCoreAugmentedImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
