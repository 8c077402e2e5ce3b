/*
 * Supplies ScrollMenuRemoteDataSource instances to Dagger, each built around the YLService
 * obtained from the stored provider. get resolves the provider on every call and hands the service
 * to newInstance, which runs the constructor.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class ScrollMenuRemoteDataSource_Factory implements Factory<ScrollMenuRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public ScrollMenuRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScrollMenuRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ScrollMenuRemoteDataSource_Factory create(
      Provider<YLService> serviceProvider) {
    return new ScrollMenuRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Usable without Dagger when a YLService is already at hand.
   */
  public static ScrollMenuRemoteDataSource newInstance(YLService service) {
    return new ScrollMenuRemoteDataSource(service);
  }
}
