/*
 * Declares YLCouponViewModel as bindable to ViewModel, plus a KeyModule whose provide() returns
 * true in every case.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class YLCouponViewModel_HiltModules {
  public abstract static class BindsModule {
    public abstract ViewModel binds(YLCouponViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
