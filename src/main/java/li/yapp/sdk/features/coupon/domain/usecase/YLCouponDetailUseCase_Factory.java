/*
 * Creates YLCouponDetailUseCase objects for injection by combining two providers. get() resolves
 * the Application and the YLCouponDetailRepository and passes both to newInstance. create() only
 * wraps the providers, so no dependency is resolved until get() runs. Each get() call builds a new
 * use case.
 */
package li.yapp.sdk.features.coupon.domain.usecase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;

public final class YLCouponDetailUseCase_Factory implements Factory<YLCouponDetailUseCase> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLCouponDetailRepository> repositoryProvider;

  public YLCouponDetailUseCase_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponDetailRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLCouponDetailUseCase get() {
    // Java evaluates arguments left to right, so the Application provider is queried before the
    // repository provider.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLCouponDetailUseCase_Factory create(
      Provider<Application> applicationProvider,
      Provider<YLCouponDetailRepository> repositoryProvider) {
    return new YLCouponDetailUseCase_Factory(applicationProvider, repositoryProvider);
  }

  public static YLCouponDetailUseCase newInstance(Application application,
      YLCouponDetailRepository repository) {
    return new YLCouponDetailUseCase(application, repository);
  }
}
