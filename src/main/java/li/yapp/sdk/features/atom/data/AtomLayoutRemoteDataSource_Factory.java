package li.yapp.sdk.features.atom.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

public final class AtomLayoutRemoteDataSource_Factory implements e_2 {
  public final a_2<YLService> serviceProvider;

  public AtomLayoutRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AtomLayoutRemoteDataSource get() {
    // Every get() builds a fresh data source from whatever service the provider returns at that
    // moment.
    return newInstance(serviceProvider.get());
  }

  public static AtomLayoutRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new AtomLayoutRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Builds the data source directly from a service, skipping the provider.
   */
  public static AtomLayoutRemoteDataSource newInstance(YLService service) {
    return new AtomLayoutRemoteDataSource(service);
  }
}
