/*
 * Builds YLCouponRepository objects from a remote data source provider and a YLCouponManager
 * provider. get() takes one value from each and passes them to newInstance, which creates a new
 * repository on each call. create wraps the two providers in a factory, and newInstance serves
 * callers that already hold both parts.
 */
package li.yapp.sdk.features.coupon.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.coupon.domain.YLCouponManager;

public final class YLCouponRepository_Factory implements Factory {
  public final Provider<YLCouponRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLCouponManager> couponManagerProvider;

  public YLCouponRepository_Factory(Provider<YLCouponRemoteDataSource> remoteDataSourceProvider,
      Provider<YLCouponManager> couponManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public YLCouponRepository get() {
    // Both providers are queried on every call, in constructor order: remote data source first,
    // then coupon manager.
    return newInstance(remoteDataSourceProvider.get(), couponManagerProvider.get());
  }

  public static YLCouponRepository_Factory create(
      Provider<YLCouponRemoteDataSource> remoteDataSourceProvider,
      Provider<YLCouponManager> couponManagerProvider) {
    return new YLCouponRepository_Factory(remoteDataSourceProvider, couponManagerProvider);
  }

  public static YLCouponRepository newInstance(YLCouponRemoteDataSource remoteDataSource,
      YLCouponManager couponManager) {
    return new YLCouponRepository(remoteDataSource, couponManager);
  }
}
