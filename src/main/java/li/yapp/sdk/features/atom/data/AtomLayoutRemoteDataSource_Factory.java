/*
 * Builds AtomLayoutRemoteDataSource objects for Dagger from a YLService supplied by a Provider:
 * create wraps the provider, and get resolves it and passes the service to newInstance.
 */
package li.yapp.sdk.features.atom.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class AtomLayoutRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public AtomLayoutRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomLayoutRemoteDataSource get() {
    // Each call runs the constructor again, so two calls never return the same data source object.
    return newInstance(serviceProvider.get());
  }

  public static AtomLayoutRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new AtomLayoutRemoteDataSource_Factory(serviceProvider);
  }

  public static AtomLayoutRemoteDataSource newInstance(YLService service) {
    return new AtomLayoutRemoteDataSource(service);
  }
}
