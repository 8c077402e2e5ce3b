/*
 * Builds AtomPropertyRemoteDataSource objects for Dagger from a YLService supplied by a Provider:
 * create wraps the provider, and get resolves it and passes the service to newInstance.
 */
package li.yapp.sdk.features.atom.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class AtomPropertyRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public AtomPropertyRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomPropertyRemoteDataSource get() {
    // The service is fetched from the provider again on each call, and a new data source is
    // constructed around it.
    return newInstance(serviceProvider.get());
  }

  public static AtomPropertyRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new AtomPropertyRemoteDataSource_Factory(serviceProvider);
  }

  public static AtomPropertyRemoteDataSource newInstance(YLService service) {
    return new AtomPropertyRemoteDataSource(service);
  }
}
