/*
 * Builds ActivationManager from an Application, the tab-bar settings and launch-info repositories,
 * a YLDefaultManager, an OkHttpClient and a BillingManager. Providers come in through create() or
 * the constructor and are held in final fields. get() resolves all of them except the HTTP client,
 * checks that provider for null, wraps it, and calls newInstance.
 */
package li.yapp.sdk.core.presentation;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;

import dagger.Lazy;

/**
 * Builds ActivationManager. Most dependencies are resolved eagerly, but the OkHttpClient is handed
 * over as a Lazy, so it is not obtained when the manager is constructed.
 */
public final class ActivationManager_Factory implements Factory<ActivationManager> {
  public final Provider<Application> applicationProvider;

  public final Provider<TabBarSettingsRepository> tabBarRepositoryProvider;

  public final Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider;

  public final Provider<YLDefaultManager> managerProvider;

  /**
   * Named simply provider. It is the OkHttpClient source that get() wraps rather than resolves.
   */
  public final Provider<OkHttpClient> provider;

  /**
   * BillingManager is resolved eagerly. If this provider is a BillingManager_Factory, every
   * ActivationManager gets its own BillingManager.
   */
  public final Provider<BillingManager> billingManagerProvider;

  public ActivationManager_Factory(Provider<Application> applicationProvider,
      Provider<TabBarSettingsRepository> tabBarRepositoryProvider,
      Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider,
      Provider<YLDefaultManager> managerProvider, Provider<OkHttpClient> provider,
      Provider<BillingManager> billingManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.launchInfoRepositoryProvider = launchInfoRepositoryProvider;
    this.managerProvider = managerProvider;
    this.provider = provider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public ActivationManager get() {
    // Dependencies are resolved in constructor-parameter order, so a provider that throws stops
    // construction before any later provider is called.
    Application application = applicationProvider.get();
    TabBarSettingsRepository tabBarRepository = tabBarRepositoryProvider.get();
    AppLaunchInfoRepository launchInfoRepository = launchInfoRepositoryProvider.get();
    YLDefaultManager manager = managerProvider.get();
    // The local copy shadows the field, and it is what gets checked and wrapped below.
    Provider<OkHttpClient> provider = this.provider;
    // getClass() throws a NullPointerException right away if the OkHttpClient provider is null,
    // rather than failing later inside the wrapper.
    provider.getClass();
    // DoubleCheck makes OkHttpClient fetched at most once per ActivationManager, on first use,
    // and then cached.
    return newInstance(application, tabBarRepository, launchInfoRepository, manager,
        DoubleCheck.lazy(provider),
        billingManagerProvider.get());
  }

  /**
   * create() only stores the providers, and nothing is resolved until get().
   */
  public static ActivationManager_Factory create(Provider<Application> applicationProvider,
      Provider<TabBarSettingsRepository> tabBarRepositoryProvider,
      Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider,
      Provider<YLDefaultManager> managerProvider, Provider<OkHttpClient> provider,
      Provider<BillingManager> billingManagerProvider) {
    return new ActivationManager_Factory(applicationProvider, tabBarRepositoryProvider, launchInfoRepositoryProvider, managerProvider, provider, billingManagerProvider);
  }

  /**
   * Takes a Lazy rather than a client, so callers can pass their own Lazy and control when the
   * OkHttpClient is created.
   */
  public static ActivationManager newInstance(Application application,
      TabBarSettingsRepository tabBarRepository,
      AppLaunchInfoRepository launchInfoRepository, YLDefaultManager manager,
      Lazy<OkHttpClient> httpClient, BillingManager billingManager) {
    return new ActivationManager(application, tabBarRepository, launchInfoRepository, manager, httpClient, billingManager);
  }
}
