package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import dispatch.d0_2;

/**
 * Dagger factory for ApplicationDesignSettingsRepository. Both providers are asked again on every
 * get(), so any sharing depends on their scopes.
 */
public final class ApplicationDesignSettingsRepository_Factory implements Factory<ApplicationDesignSettingsRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<d0_2> dependencyProvider;

  public ApplicationDesignSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<d0_2> dependencyProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ApplicationDesignSettingsRepository get() {
    // The tab bar repository is resolved before d0_2, following the constructor's order.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dependencyProvider.get());
  }

  public static ApplicationDesignSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<d0_2> dependencyProvider) {
    return new ApplicationDesignSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dependencyProvider);
  }

  /**
   * This builds the repository directly without going through providers. Arguments are passed by
   * position.
   */
  public static ApplicationDesignSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, d0_2 dependency) {
    return new ApplicationDesignSettingsRepository(tabBarSettingsRepository, dependency);
  }
}
