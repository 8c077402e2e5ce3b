/*
 * Exposes the KeyModule constant true through the Factory interface. create returns one shared
 * instance, and get boxes provide()'s result.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLCouponViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE once, when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final YLCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
