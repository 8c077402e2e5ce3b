/*
 * Sets the router field of a HealthConnectFragment. injectMembers takes a Router from the held
 * provider and writes it through injectRouter, which can also be called directly with a router in
 * hand.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.Router;

import dagger.MembersInjector;

public final class HealthConnectFragment_MembersInjector implements MembersInjector<HealthConnectFragment> {
  public final Provider<Router> routerProvider;

  public HealthConnectFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<HealthConnectFragment> create(Provider<Router> routerProvider) {
    return new HealthConnectFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(HealthConnectFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(HealthConnectFragment instance, Router router) {
    // Direct field write with no null check.
    instance.router = router;
  }
}
