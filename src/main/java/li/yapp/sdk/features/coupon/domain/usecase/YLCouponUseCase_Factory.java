/*
 * Creates YLCouponUseCase objects for injection. get() resolves the Application and then the
 * YLCouponRepository from the held providers and passes both to newInstance, which constructs a
 * new use case on every call. create() stores the providers without resolving anything.
 */
package li.yapp.sdk.features.coupon.domain.usecase;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.features.coupon.data.YLCouponRepository;

public final class YLCouponUseCase_Factory implements Factory<YLCouponUseCase> {
  public final Provider<Application> applicationProvider;

  public final Provider<YLCouponRepository> repositoryProvider;

  public YLCouponUseCase_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLCouponUseCase get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLCouponUseCase_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponRepository> repositoryProvider) {
    return new YLCouponUseCase_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both dependencies.
   */
  public static YLCouponUseCase newInstance(Application application,
      YLCouponRepository repository) {
    return new YLCouponUseCase(application, repository);
  }
}
