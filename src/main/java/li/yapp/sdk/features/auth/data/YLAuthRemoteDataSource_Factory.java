/*
 * Builds YLAuthRemoteDataSource objects for Dagger. get() reads a YLService from the provider
 * given to create() and passes it to the constructor through newInstance.
 */
package li.yapp.sdk.features.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class YLAuthRemoteDataSource_Factory implements Factory<YLAuthRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLAuthRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLAuthRemoteDataSource get() {
    // Each call builds a new data source; this factory does not reuse earlier results.
    return newInstance(serviceProvider.get());
  }

  public static YLAuthRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLAuthRemoteDataSource_Factory(serviceProvider);
  }

  public static YLAuthRemoteDataSource newInstance(YLService service) {
    return new YLAuthRemoteDataSource(service);
  }
}
