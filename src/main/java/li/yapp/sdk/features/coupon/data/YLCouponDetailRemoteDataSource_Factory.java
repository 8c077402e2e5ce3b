/*
 * Supplies YLCouponDetailRemoteDataSource objects for injection. get() takes a YLService from the
 * stored provider and passes it to newInstance, which builds a new data source each time. create
 * wires the factory, and newInstance serves callers that already hold a service.
 */
package li.yapp.sdk.features.coupon.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLCouponDetailRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public YLCouponDetailRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLCouponDetailRemoteDataSource get() {
    // The provider is asked anew on every call, and a new data source is built each time.
    return newInstance(serviceProvider.get());
  }

  public static YLCouponDetailRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLCouponDetailRemoteDataSource_Factory(serviceProvider);
  }

  public static YLCouponDetailRemoteDataSource newInstance(YLService service) {
    return new YLCouponDetailRemoteDataSource(service);
  }
}
