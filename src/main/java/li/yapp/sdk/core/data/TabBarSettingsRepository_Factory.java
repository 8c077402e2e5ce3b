/*
 * Builds TabBarSettingsRepository for Dagger from a YLService provider, a CoroutineScope and a
 * CoroutineDispatcher. Unlike the other factories here, get() does not resolve the service. It
 * wraps the provider in DoubleCheck.lazy, so the repository gets a Lazy that looks YLService up on
 * its first get() and then returns that same instance. The scope and dispatcher are resolved
 * immediately.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TabBarSettingsRepository_Factory implements Factory<TabBarSettingsRepository> {
  public final Provider<YLService> ylServiceProvider;

  public final Provider<CoroutineScope> dependencyProvider;

  public final Provider<CoroutineDispatcher> auxiliaryDependencyProvider;

  public TabBarSettingsRepository_Factory(Provider<YLService> ylServiceProvider,
      Provider<CoroutineScope> dependencyProvider,
      Provider<CoroutineDispatcher> auxiliaryDependencyProvider) {
    this.ylServiceProvider = ylServiceProvider;
    this.dependencyProvider = dependencyProvider;
    this.auxiliaryDependencyProvider = auxiliaryDependencyProvider;
  }

  @Override
  public TabBarSettingsRepository get() {
    // A new Lazy is made on each call, so each repository caches its own service reference.
    return newInstance(DoubleCheck.lazy(ylServiceProvider), dependencyProvider.get(), auxiliaryDependencyProvider.get());
  }

  public static TabBarSettingsRepository_Factory create(Provider<YLService> ylServiceProvider,
      Provider<CoroutineScope> dependencyProvider,
      Provider<CoroutineDispatcher> auxiliaryDependencyProvider) {
    return new TabBarSettingsRepository_Factory(ylServiceProvider, dependencyProvider, auxiliaryDependencyProvider);
  }

  public static TabBarSettingsRepository newInstance(Lazy<YLService> apiService,
      CoroutineScope dependency, CoroutineDispatcher defaultDispatcher) {
    return new TabBarSettingsRepository(apiService, dependency, defaultDispatcher);
  }
}
