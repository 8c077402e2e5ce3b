package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

import dispatch.d0_2;
import dispatch.z_2;

/**
 * Dagger factory for TabBarSettingsRepository. The service is wrapped lazily and the other two
 * dependencies are resolved eagerly.
 */
public final class TabBarSettingsRepository_Factory implements Factory<TabBarSettingsRepository> {
  public final Provider<YLService> ylServiceProvider;

  public final Provider<d0_2> dependencyProvider;

  public final Provider<z_2> auxiliaryDependencyProvider;

  public TabBarSettingsRepository_Factory(Provider<YLService> ylServiceProvider,
      Provider<d0_2> dependencyProvider,
      Provider<z_2> auxiliaryDependencyProvider) {
    this.ylServiceProvider = ylServiceProvider;
    this.dependencyProvider = dependencyProvider;
    this.auxiliaryDependencyProvider = auxiliaryDependencyProvider;
  }

  @Override
  public TabBarSettingsRepository get() {
    // DoubleCheck.lazy defers creating YLService until first use and then caches it. The remaining
    // providers are resolved immediately.
    return newInstance(DoubleCheck.lazy(ylServiceProvider), dependencyProvider.get(), auxiliaryDependencyProvider.get());
  }

  public static TabBarSettingsRepository_Factory create(Provider<YLService> ylServiceProvider,
      Provider<d0_2> dependencyProvider,
      Provider<z_2> auxiliaryDependencyProvider) {
    return new TabBarSettingsRepository_Factory(ylServiceProvider, dependencyProvider, auxiliaryDependencyProvider);
  }

  /**
   * The service arrives as a Lazy, so the repository must call get() on it before use.
   */
  public static TabBarSettingsRepository newInstance(Lazy<YLService> apiService,
      d0_2 dependency, z_2 defaultDispatcher) {
    return new TabBarSettingsRepository(apiService, dependency, defaultDispatcher);
  }
}
