/*
 * Builds YLCouponDetailViewModel instances for dependency injection. The five providers are stored
 * once at construction. Each get() asks every provider for a value in a fixed order and passes the
 * values to newInstance, which calls the view model constructor. create is a static shortcut for
 * the constructor, and newInstance serves callers that already hold the five values.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

public final class YLCouponDetailViewModel_Factory implements Factory {
    /**
     * These provider fields are set only in the constructor and read on every get() call. Whatever
     * a provider returns per call therefore decides whether view models share a dependency.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;
    public final Provider<ReviewUseCase> reviewUseCaseProvider;
    public final Provider<CountdownUseCase> countdownUseCaseProvider;

  public YLCouponDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<CountdownUseCase> countdownUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponDetailUseCaseProvider = ylCouponDetailUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.countdownUseCaseProvider = countdownUseCaseProvider;
  }

  @Override
  public YLCouponDetailViewModel get() {
    // Providers are asked left to right, application first. If one throws, later providers are not
    // called and no view model is built. Nothing is cached, so two get() calls give two separate
    // view models.
    return newInstance(applicationProvider.get(), ylCouponDetailUseCaseProvider.get(), favoriteUseCaseProvider.get(), reviewUseCaseProvider.get(), countdownUseCaseProvider.get());
  }

  public static YLCouponDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<CountdownUseCase> countdownUseCaseProvider) {
    return new YLCouponDetailViewModel_Factory(applicationProvider, ylCouponDetailUseCaseProvider, favoriteUseCaseProvider, reviewUseCaseProvider, countdownUseCaseProvider);
  }

  public static YLCouponDetailViewModel newInstance(Application application,
      YLCouponDetailUseCase ylCouponDetailUseCase, FavoriteUseCase favoriteUseCase,
      ReviewUseCase reviewUseCase, CountdownUseCase countdownUseCase) {
    return new YLCouponDetailViewModel(application, ylCouponDetailUseCase, favoriteUseCase, reviewUseCase, countdownUseCase);
  }
}
