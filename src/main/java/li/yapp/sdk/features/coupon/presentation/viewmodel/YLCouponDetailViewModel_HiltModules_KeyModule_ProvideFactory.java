/*
 * Exposes KeyModule's constant true through the Factory interface. create hands back one shared
 * instance, and get boxes the result of the static provide().
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLCouponDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE once, when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
