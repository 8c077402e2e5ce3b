package li.yapp.sdk.features.atom.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

public final class AtomDataRemoteDataSource_Factory implements e_2 {
  public final a_2<YLService> serviceProvider;

  public AtomDataRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomDataRemoteDataSource get() {
    // Each call asks the provider again and builds a new data source, so nothing is cached here;
    // any sharing depends on the provider passed in.
    return newInstance(serviceProvider.get());
  }

  public static AtomDataRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new AtomDataRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source straight from a service, without going through a provider.
   */
  public static AtomDataRemoteDataSource newInstance(YLService service) {
    return new AtomDataRemoteDataSource(service);
  }
}
