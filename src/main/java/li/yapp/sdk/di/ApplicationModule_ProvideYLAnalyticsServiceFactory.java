/*
 * Builds a YLAnalyticsService for injection. get pulls the Application from its provider and hands
 * it, with the module, to the static provideYLAnalyticsService, which calls the module and rejects
 * null. Nothing is cached, so each get call asks the module again.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLAnalyticsService;

public final class ApplicationModule_ProvideYLAnalyticsServiceFactory implements Factory<YLAnalyticsService> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideYLAnalyticsServiceFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLAnalyticsService get() {
    // The Application is resolved on each call rather than stored, so the factory holds only the
    // provider.
    return provideYLAnalyticsService(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideYLAnalyticsServiceFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideYLAnalyticsServiceFactory(module, applicationProvider);
  }

  public static YLAnalyticsService provideYLAnalyticsService(ApplicationModule instance,
      Application application) {
    YLAnalyticsService service = instance.provideYLAnalyticsService(application);
    Preconditions.checkNotNull(service);
    return service;
  }
}
