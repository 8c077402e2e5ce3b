package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import dispatch.d0_2;

/**
 * Dagger factory for NavigationSettingsRepository. Its dependencies have the same shape as the
 * design settings and deeplink factories.
 */
public final class NavigationSettingsRepository_Factory implements Factory<NavigationSettingsRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<d0_2> dependencyProvider;

  public NavigationSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<d0_2> dependencyProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NavigationSettingsRepository get() {
    // Both providers are queried on every call, so each get() yields a new repository.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dependencyProvider.get());
  }

  public static NavigationSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<d0_2> dependencyProvider) {
    return new NavigationSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dependencyProvider);
  }

  /**
   * Builds the repository directly. Arguments are forwarded by position to the constructor.
   */
  public static NavigationSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, d0_2 dependency) {
    return new NavigationSettingsRepository(tabBarSettingsRepository, dependency);
  }
}
