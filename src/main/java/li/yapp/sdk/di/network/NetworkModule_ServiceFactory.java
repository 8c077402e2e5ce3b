/*
 * Supplies a YLService by resolving the Application and calling NetworkModule.service with it,
 * failing with a NullPointerException if the module returns null.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Preconditions;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class NetworkModule_ServiceFactory implements Factory<YLService> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public NetworkModule_ServiceFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLService get() {
    // Nothing is cached here: each get resolves the Application again and calls the module again.
    return service(module, applicationProvider.get());
  }

  public static NetworkModule_ServiceFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ServiceFactory(module, applicationProvider);
  }

  /**
   * Callers that already hold an Application can use this without a factory instance.
   */
  public static YLService service(NetworkModule instance, Application application) {
    YLService service = instance.service(application);
    Preconditions.checkNotNull(service);
    return service;
  }
}
