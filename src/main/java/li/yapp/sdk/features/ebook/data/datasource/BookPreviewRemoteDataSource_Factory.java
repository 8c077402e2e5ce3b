/*
 * Supplies BookPreviewRemoteDataSource objects by asking the stored YLService provider once per
 * get() call and passing the result to the constructor. No instance is cached here.
 */
package li.yapp.sdk.features.ebook.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class BookPreviewRemoteDataSource_Factory implements Factory {
    public final Provider<YLService> serviceProvider;

  public BookPreviewRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookPreviewRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Only stores the provider; the service is not requested until get() runs.
   */
  public static BookPreviewRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new BookPreviewRemoteDataSource_Factory(serviceProvider);
  }

  public static BookPreviewRemoteDataSource newInstance(YLService service) {
    return new BookPreviewRemoteDataSource(service);
  }
}
