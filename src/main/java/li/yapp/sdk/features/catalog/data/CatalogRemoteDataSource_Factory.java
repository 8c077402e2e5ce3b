/*
 * Supplies CatalogRemoteDataSource objects for injection. get() asks the stored YLService provider
 * for a service and passes it to newInstance, which builds a new data source on every call. The
 * static create and newInstance let callers wire the factory or build the object directly.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class CatalogRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public CatalogRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CatalogRemoteDataSource get() {
    // Queries the provider on each call, so a new data source is built every time.
    return newInstance(serviceProvider.get());
  }

  public static CatalogRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new CatalogRemoteDataSource_Factory(serviceProvider);
  }

  public static CatalogRemoteDataSource newInstance(YLService service) {
    return new CatalogRemoteDataSource(service);
  }
}
