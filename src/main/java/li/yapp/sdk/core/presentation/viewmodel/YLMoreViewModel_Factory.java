/*
 * Builds YLMoreViewModel from two providers, one for the application and one for the navigation
 * settings repository. Each get() resolves both providers and hands the values to newInstance,
 * which calls the constructor.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.NavigationSettingsRepository;

public final class YLMoreViewModel_Factory implements Factory<YLMoreViewModel> {
  public final Provider<BaseApplication> application;

  public final Provider<NavigationSettingsRepository> navigationSettingsRepository;

  public YLMoreViewModel_Factory(Provider<BaseApplication> application,
      Provider<NavigationSettingsRepository> navigationSettingsRepository) {
    this.application = application;
    this.navigationSettingsRepository = navigationSettingsRepository;
  }

  @Override
  public YLMoreViewModel get() {
    // Every call returns a new YLMoreViewModel; the application comes first and the repository
    // second, matching the constructor.
    return newInstance(application.get(), navigationSettingsRepository.get());
  }

  public static YLMoreViewModel_Factory create(Provider<BaseApplication> application,
      Provider<NavigationSettingsRepository> navigationSettingsRepository) {
    return new YLMoreViewModel_Factory(application, navigationSettingsRepository);
  }

  public static YLMoreViewModel newInstance(BaseApplication application,
      NavigationSettingsRepository navigationSettingsRepository) {
    // Lets a caller that already holds both dependencies build the view model without going
    // through the providers.
    return new YLMoreViewModel(application, navigationSettingsRepository);
  }
}
