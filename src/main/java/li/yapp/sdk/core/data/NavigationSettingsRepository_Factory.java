/*
 * Builds NavigationSettingsRepository for Dagger from providers of a TabBarSettingsRepository and
 * a CoroutineScope. create() stores them, get() resolves both, and newInstance() passes them to
 * the constructor, so each get() yields a new repository.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationSettingsRepository_Factory implements Factory<NavigationSettingsRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<CoroutineScope> dependencyProvider;

  public NavigationSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NavigationSettingsRepository get() {
    // Both providers are consulted on every call, so each repository receives whatever
    // TabBarSettingsRepository and CoroutineScope the graph binds at that moment.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dependencyProvider.get());
  }

  public static NavigationSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    return new NavigationSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dependencyProvider);
  }

  public static NavigationSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dependency) {
    return new NavigationSettingsRepository(tabBarSettingsRepository, dependency);
  }
}
