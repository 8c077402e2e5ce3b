/*
 * Supplies YLCouponRemoteDataSource objects for injection. get() draws a YLService from the stored
 * provider and passes it to newInstance, which creates a new data source per call. create builds
 * the factory, and newInstance serves callers that already hold a service.
 */
package li.yapp.sdk.features.coupon.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLCouponRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public YLCouponRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLCouponRemoteDataSource get() {
    // Each call asks the provider again and returns a new data source.
    return newInstance(serviceProvider.get());
  }

  public static YLCouponRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLCouponRemoteDataSource_Factory(serviceProvider);
  }

  public static YLCouponRemoteDataSource newInstance(YLService service) {
    return new YLCouponRemoteDataSource(service);
  }
}
