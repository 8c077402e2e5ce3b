/*
 * Builds YLMainViewModel instances for Dagger's dependency graph from seven javax.inject
 * providers, one for each constructor dependency. create() wires the providers into a new factory.
 * Each get() resolves every provider at that moment and passes the values to newInstance, which
 * calls the YLMainViewModel constructor. Unlike the splash factory, the application dependency
 * here is typed as android.app.Application rather than BaseApplication.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;

public final class YLMainViewModel_Factory implements Factory<YLMainViewModel> {
  /**
   * Like the other provider fields, this one is final and is only read inside get(), so nothing is
   * resolved before a view model is requested.
   */
  public final Provider<Application> application;

  public final Provider<YLMainUseCase> ylMainUseCase;

  public final Provider<TabBarSettingsRepository> tabBarSettingsRepository;

  public final Provider<MemberIdSyncRepository> memberIdSyncRepository;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCase;

  public final Provider<NavigationSettingsRepository> navigationSettingsRepository;

  public final Provider<StartupNotificationUseCase> startupNotificationUseCase;

  /**
   * Only stores the providers, so the order of the constructor parameters must stay in step with
   * create() and get().
   */
  public YLMainViewModel_Factory(Provider<Application> application,
      Provider<YLMainUseCase> ylMainUseCase,
      Provider<TabBarSettingsRepository> tabBarSettingsRepository,
      Provider<MemberIdSyncRepository> memberIdSyncRepository,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCase,
      Provider<NavigationSettingsRepository> navigationSettingsRepository,
      Provider<StartupNotificationUseCase> startupNotificationUseCase) {
    this.application = application;
    this.ylMainUseCase = ylMainUseCase;
    this.tabBarSettingsRepository = tabBarSettingsRepository;
    this.memberIdSyncRepository = memberIdSyncRepository;
    this.designSettingsUseCase = designSettingsUseCase;
    this.navigationSettingsRepository = navigationSettingsRepository;
    this.startupNotificationUseCase = startupNotificationUseCase;
  }

  @Override
  public YLMainViewModel get() {
    // Each call resolves all seven providers once and returns a new YLMainViewModel; the argument
    // order follows the YLMainViewModel constructor.
    return newInstance(application.get(), ylMainUseCase.get(), tabBarSettingsRepository.get(), memberIdSyncRepository.get(), designSettingsUseCase.get(), navigationSettingsRepository.get(), startupNotificationUseCase.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and returns a new factory on every
   * call.
   */
  public static YLMainViewModel_Factory create(Provider<Application> application,
      Provider<YLMainUseCase> ylMainUseCase,
      Provider<TabBarSettingsRepository> tabBarSettingsRepository,
      Provider<MemberIdSyncRepository> memberIdSyncRepository,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCase,
      Provider<NavigationSettingsRepository> navigationSettingsRepository,
      Provider<StartupNotificationUseCase> startupNotificationUseCase) {
    return new YLMainViewModel_Factory(application, ylMainUseCase, tabBarSettingsRepository, memberIdSyncRepository, designSettingsUseCase, navigationSettingsRepository, startupNotificationUseCase);
  }

  public static YLMainViewModel newInstance(Application application,
      YLMainUseCase ylMainUseCase, TabBarSettingsRepository tabBarSettingsRepository,
      MemberIdSyncRepository memberIdSyncRepository,
      GetApplicationDesignSettingsUseCase designSettingsUseCase,
      NavigationSettingsRepository navigationSettingsRepository,
      StartupNotificationUseCase startupNotificationUseCase) {
    // Passes the dependencies through unchanged and in the same order, so a caller holding
    // concrete objects can bypass the providers.
    return new YLMainViewModel(application, ylMainUseCase, tabBarSettingsRepository, memberIdSyncRepository, designSettingsUseCase, navigationSettingsRepository, startupNotificationUseCase);
  }
}
