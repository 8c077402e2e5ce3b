package li.yapp.sdk.features.atom.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

public final class AtomPropertyRemoteDataSource_Factory implements e_2 {
  public final a_2<YLService> serviceProvider;

  public AtomPropertyRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomPropertyRemoteDataSource get() {
    // Each call asks the provider again and returns a new data source; sharing depends only on the
    // provider.
    return newInstance(serviceProvider.get());
  }

  public static AtomPropertyRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new AtomPropertyRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service, skipping the provider.
   */
  public static AtomPropertyRemoteDataSource newInstance(YLService service) {
    return new AtomPropertyRemoteDataSource(service);
  }
}
