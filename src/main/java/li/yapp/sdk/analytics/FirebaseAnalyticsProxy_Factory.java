/*
 * Builds FirebaseAnalyticsProxy instances for Dagger from a Resources provider and a
 * YLDefaultManager provider. get() resolves both on every call and passes them to the constructor,
 * while the static create() and newInstance() let callers wire providers or supply ready values
 * directly.
 */
package li.yapp.sdk.analytics;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;

public final class FirebaseAnalyticsProxy_Factory implements Factory<FirebaseAnalyticsProxy> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public FirebaseAnalyticsProxy_Factory(Provider<Resources> resourcesProvider,
      Provider<YLDefaultManager> defaultManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.defaultManagerProvider = defaultManagerProvider;
  }

  @Override
  public FirebaseAnalyticsProxy get() {
    // Each call resolves both providers, resources first, and constructs a new proxy.
    return newInstance(resourcesProvider.get(), defaultManagerProvider.get());
  }

  public static FirebaseAnalyticsProxy_Factory create(Provider<Resources> resourcesProvider,
      Provider<YLDefaultManager> defaultManagerProvider) {
    return new FirebaseAnalyticsProxy_Factory(resourcesProvider, defaultManagerProvider);
  }

  public static FirebaseAnalyticsProxy newInstance(Resources resources,
      YLDefaultManager defaultManager) {
    return new FirebaseAnalyticsProxy(resources, defaultManager);
  }
}
