/*
 * Builds DeeplinkAllowListRepository for Dagger from providers of a TabBarSettingsRepository and a
 * CoroutineScope. create() only stores the providers; get() resolves them and newInstance() hands
 * them to the constructor, so each get() returns a new repository.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class DeeplinkAllowListRepository_Factory implements Factory<DeeplinkAllowListRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  /**
   * Bound to whatever CoroutineScope the graph provides; this factory does not choose a specific
   * one.
   */
  public final Provider<CoroutineScope> dependencyProvider;

  public DeeplinkAllowListRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DeeplinkAllowListRepository get() {
    // The tab bar repository is resolved first, then the scope, matching the constructor's
    // parameter order; both lookups happen on every call.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dependencyProvider.get());
  }

  public static DeeplinkAllowListRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    return new DeeplinkAllowListRepository_Factory(tabBarSettingsRepositoryProvider, dependencyProvider);
  }

  public static DeeplinkAllowListRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dependency) {
    return new DeeplinkAllowListRepository(tabBarSettingsRepository, dependency);
  }
}
