/*
 * Builds AppLaunchInfoRepository for Dagger from a TabBarSettingsRepository provider. get()
 * resolves it each time and constructs a new repository, while create() only stores the provider.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppLaunchInfoRepository_Factory implements Factory<AppLaunchInfoRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public AppLaunchInfoRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
  }

  @Override
  public AppLaunchInfoRepository get() {
    // Resolution happens here, not in the constructor, so the tab bar repository is looked up only
    // when a launch info repository is requested.
    return newInstance(tabBarSettingsRepositoryProvider.get());
  }

  public static AppLaunchInfoRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    return new AppLaunchInfoRepository_Factory(tabBarSettingsRepositoryProvider);
  }

  public static AppLaunchInfoRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository) {
    return new AppLaunchInfoRepository(tabBarSettingsRepository);
  }
}
