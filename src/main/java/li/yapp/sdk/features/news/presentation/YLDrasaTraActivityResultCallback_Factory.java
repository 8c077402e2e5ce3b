/*
 * Supplies YLDrasaTraActivityResultCallback objects through a Dagger Factory. Each get resolves
 * the Router provider and passes the router to the callback constructor through newInstance.
 */
package li.yapp.sdk.features.news.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.Router;

/**
 * Builds a YLDrasaTraActivityResultCallback from a Router provider. Every call to get returns a
 * new callback.
 */
public final class YLDrasaTraActivityResultCallback_Factory implements Factory {
  public final Provider<Router> routerProvider;

  public YLDrasaTraActivityResultCallback_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public YLDrasaTraActivityResultCallback get() {
    // The router is read from its provider on this call, not when the factory is built. Callbacks
    // share one Router only if that provider returns the same one.
    return newInstance(routerProvider.get());
  }

  public static YLDrasaTraActivityResultCallback_Factory create(
      Provider<Router> routerProvider) {
    return new YLDrasaTraActivityResultCallback_Factory(routerProvider);
  }

  public static YLDrasaTraActivityResultCallback newInstance(Router router) {
    return new YLDrasaTraActivityResultCallback(router);
  }
}
