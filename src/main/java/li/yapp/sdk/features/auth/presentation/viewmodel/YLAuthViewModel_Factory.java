/*
 * Builds YLAuthViewModel objects for Dagger. create() stores providers for the Application, the
 * auth repository and the tab bar settings repository. get() resolves all three and passes them to
 * the constructor through newInstance.
 */
package li.yapp.sdk.features.auth.presentation.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.features.auth.data.YLAuthRepository;

public final class YLAuthViewModel_Factory implements Factory<YLAuthViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLAuthRepository> repositoryProvider;

  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public YLAuthViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLAuthRepository> repositoryProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
  }

  @Override
  public YLAuthViewModel get() {
    // The three providers are read in constructor order on every call. Each get() therefore
    // returns a new view model built from whatever the providers supply at that moment.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), tabBarSettingsRepositoryProvider.get());
  }

  public static YLAuthViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLAuthRepository> repositoryProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    return new YLAuthViewModel_Factory(applicationProvider, repositoryProvider, tabBarSettingsRepositoryProvider);
  }

  /**
   * This builds the view model from ready instances, without providers.
   */
  public static YLAuthViewModel newInstance(Application application, YLAuthRepository repository,
      TabBarSettingsRepository tabBarSettingsRepository) {
    return new YLAuthViewModel(application, repository, tabBarSettingsRepository);
  }
}
