/*
 * Injects the Router into a YLCouponDetailFragment's router field. injectMembers asks the provider
 * for a Router on every call and assigns it through injectRouter. injectRouter can also be called
 * directly with a Router the caller already has.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.Router;

public final class YLCouponDetailFragment_MembersInjector implements MembersInjector<YLCouponDetailFragment> {
  public final Provider<Router> routerProvider;

  public YLCouponDetailFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLCouponDetailFragment> create(Provider<Router> routerProvider) {
    return new YLCouponDetailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLCouponDetailFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(YLCouponDetailFragment instance, Router router) {
    instance.router = router;
  }
}
