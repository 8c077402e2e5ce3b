/*
 * Builds AtomDataRemoteDataSource objects for Dagger from a YLService supplied by a Provider:
 * create wraps the provider, and get resolves it and passes the service to newInstance.
 */
package li.yapp.sdk.features.atom.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class AtomDataRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public AtomDataRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomDataRemoteDataSource get() {
    // A new data source is built on every call; whether the service inside it is shared depends on
    // what the provider returns.
    return newInstance(serviceProvider.get());
  }

  public static AtomDataRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new AtomDataRemoteDataSource_Factory(serviceProvider);
  }

  public static AtomDataRemoteDataSource newInstance(YLService service) {
    return new AtomDataRemoteDataSource(service);
  }
}
