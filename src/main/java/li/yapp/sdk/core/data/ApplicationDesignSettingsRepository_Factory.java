/*
 * Builds ApplicationDesignSettingsRepository for Dagger from providers of a
 * TabBarSettingsRepository and a CoroutineScope. get() resolves both and calls newInstance(),
 * which passes them straight to the constructor, so each call yields a new repository. create()
 * wraps the providers without resolving them, so lookup waits until the first get().
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationDesignSettingsRepository_Factory implements Factory<ApplicationDesignSettingsRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  /**
   * Resolved on each get() call; which scope instance comes back depends on how CoroutineScope is
   * bound elsewhere in the graph.
   */
  public final Provider<CoroutineScope> dependencyProvider;

  public ApplicationDesignSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ApplicationDesignSettingsRepository get() {
    // The tab bar repository is resolved before CoroutineScope, following the constructor's order.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dependencyProvider.get());
  }

  public static ApplicationDesignSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dependencyProvider) {
    return new ApplicationDesignSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dependencyProvider);
  }

  public static ApplicationDesignSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dependency) {
    return new ApplicationDesignSettingsRepository(tabBarSettingsRepository, dependency);
  }
}
