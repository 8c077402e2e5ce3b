package li.yapp.sdk.features.ebook.data.datasource;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

/**
 * Creates a BookPreviewRemoteDataSource, taking a fresh service from the provider on each get.
 */
public final class BookPreviewRemoteDataSource_Factory implements e_2 {
    public final a_2<YLService> serviceProvider;

  public BookPreviewRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookPreviewRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BookPreviewRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new BookPreviewRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction from a service that is already available.
   */
  public static BookPreviewRemoteDataSource newInstance(YLService service) {
    return new BookPreviewRemoteDataSource(service);
  }
}
