/*
 * Produces YLShopRemoteDataSource objects backed by a YLService. get() pulls a service from the
 * stored provider and constructs the data source through newInstance. create() captures the
 * provider.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLShopRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public YLShopRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLShopRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLShopRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLShopRemoteDataSource_Factory(serviceProvider);
  }

  public static YLShopRemoteDataSource newInstance(YLService service) {
    return new YLShopRemoteDataSource(service);
  }
}
