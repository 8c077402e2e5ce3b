package li.yapp.sdk.features.ebook.data.datasource;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

/**
 * Creates a BookRemoteDataSource, resolving the service provider on each get.
 */
public final class BookRemoteDataSource_Factory implements e_2 {
    public final a_2<YLService> serviceProvider;

  public BookRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BookRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new BookRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction from a service that is already available.
   */
  public static BookRemoteDataSource newInstance(YLService service) {
    return new BookRemoteDataSource(service);
  }
}
