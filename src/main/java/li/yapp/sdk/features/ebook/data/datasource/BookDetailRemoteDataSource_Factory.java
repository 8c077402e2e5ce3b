/*
 * Supplies BookDetailRemoteDataSource objects. The stored YLService provider is asked once per
 * get() call, and its result is passed to the data source constructor; nothing is cached here.
 */
package li.yapp.sdk.features.ebook.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class BookDetailRemoteDataSource_Factory implements Factory {
    public final Provider<YLService> serviceProvider;

  public BookDetailRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookDetailRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static BookDetailRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new BookDetailRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction path for callers that already have a service instance.
   */
  public static BookDetailRemoteDataSource newInstance(YLService service) {
    return new BookDetailRemoteDataSource(service);
  }
}
