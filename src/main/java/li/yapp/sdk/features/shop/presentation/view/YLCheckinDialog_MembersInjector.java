/*
 * Sets the router field of a YLCheckinDialog. injectMembers asks the stored provider for a Router
 * each time it runs and assigns it through the static injectRouter. injectRouter can also be
 * called directly with a ready Router.
 */
package li.yapp.sdk.features.shop.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.Router;

public final class YLCheckinDialog_MembersInjector implements MembersInjector<YLCheckinDialog> {
  public final Provider<Router> routerProvider;

  public YLCheckinDialog_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLCheckinDialog> create(Provider<Router> routerProvider) {
    return new YLCheckinDialog_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLCheckinDialog instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(YLCheckinDialog instance, Router router) {
    // A plain assignment with no null check. Each injection replaces any router set before.
    instance.router = router;
  }
}
