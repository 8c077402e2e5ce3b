/*
 * Builds YLCouponDetailRepository objects from two providers, a coupon-detail remote data source
 * and a YLCouponManager. get() takes one value from each and passes them to newInstance, which
 * constructs a new repository per call. create bundles the providers into a factory, and
 * newInstance lets callers that already hold both parts skip the providers.
 */
package li.yapp.sdk.features.coupon.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.coupon.domain.YLCouponManager;

public final class YLCouponDetailRepository_Factory implements Factory {
  public final Provider<YLCouponDetailRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLCouponManager> couponManagerProvider;

  public YLCouponDetailRepository_Factory(
      Provider<YLCouponDetailRemoteDataSource> remoteDataSourceProvider,
      Provider<YLCouponManager> couponManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.couponManagerProvider = couponManagerProvider;
  }

  @Override
  public YLCouponDetailRepository get() {
    // The providers are read in constructor parameter order, data source before coupon manager,
    // and both are queried on every call.
    return newInstance(remoteDataSourceProvider.get(), couponManagerProvider.get());
  }

  public static YLCouponDetailRepository_Factory create(
      Provider<YLCouponDetailRemoteDataSource> remoteDataSourceProvider,
      Provider<YLCouponManager> couponManagerProvider) {
    return new YLCouponDetailRepository_Factory(remoteDataSourceProvider, couponManagerProvider);
  }

  public static YLCouponDetailRepository newInstance(
      YLCouponDetailRemoteDataSource remoteDataSource, YLCouponManager couponManager) {
    return new YLCouponDetailRepository(remoteDataSource, couponManager);
  }
}
