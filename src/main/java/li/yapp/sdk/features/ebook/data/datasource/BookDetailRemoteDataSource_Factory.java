package li.yapp.sdk.features.ebook.data.datasource;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

/**
 * Creates a BookDetailRemoteDataSource, resolving the service provider again on each get.
 */
public final class BookDetailRemoteDataSource_Factory implements e_2 {
    public final a_2<YLService> serviceProvider;

  public BookDetailRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookDetailRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BookDetailRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new BookDetailRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction from a service that is already available.
   */
  public static BookDetailRemoteDataSource newInstance(YLService service) {
    return new BookDetailRemoteDataSource(service);
  }
}
