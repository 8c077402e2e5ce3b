/*
 * Supplies BookRemoteDataSource objects: each get() asks the stored YLService provider once,
 * passes the service to the constructor and caches nothing.
 */
package li.yapp.sdk.features.ebook.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class BookRemoteDataSource_Factory implements Factory {
    public final Provider<YLService> serviceProvider;

  public BookRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookRemoteDataSource get() {
    // A provider failure propagates from here before any data source is created.
    return newInstance(serviceProvider.get());
  }

  public static BookRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new BookRemoteDataSource_Factory(serviceProvider);
  }

  public static BookRemoteDataSource newInstance(YLService service) {
    return new BookRemoteDataSource(service);
  }
}
