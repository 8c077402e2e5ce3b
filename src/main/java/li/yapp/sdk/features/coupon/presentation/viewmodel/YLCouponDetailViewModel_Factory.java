package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

/**
 * Builds a YLCouponDetailViewModel from five providers; each get call asks every provider again,
 * so whether a dependency is shared depends on its provider.
 */
public final class YLCouponDetailViewModel_Factory implements e_2 {
    public final a_2<Application> applicationProvider;
    public final a_2<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider;
    public final a_2<FavoriteUseCase> favoriteUseCaseProvider;
    public final a_2<ReviewUseCase> reviewUseCaseProvider;
    public final a_2<CountdownUseCase> countdownUseCaseProvider;

  public YLCouponDetailViewModel_Factory(a_2<Application> applicationProvider,
      a_2<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      a_2<FavoriteUseCase> favoriteUseCaseProvider,
      a_2<ReviewUseCase> reviewUseCaseProvider,
      a_2<CountdownUseCase> countdownUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponDetailUseCaseProvider = ylCouponDetailUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.countdownUseCaseProvider = countdownUseCaseProvider;
  }

  @Override
  public YLCouponDetailViewModel get() {
    // Arguments must stay in the constructor's order: application, coupon detail use case,
    // favorite, review, countdown.
    return newInstance(applicationProvider.get(), ylCouponDetailUseCaseProvider.get(), favoriteUseCaseProvider.get(), reviewUseCaseProvider.get(), countdownUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called.
   */
  public static YLCouponDetailViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<YLCouponDetailUseCase> ylCouponDetailUseCaseProvider,
      a_2<FavoriteUseCase> favoriteUseCaseProvider,
      a_2<ReviewUseCase> reviewUseCaseProvider,
      a_2<CountdownUseCase> countdownUseCaseProvider) {
    return new YLCouponDetailViewModel_Factory(applicationProvider, ylCouponDetailUseCaseProvider, favoriteUseCaseProvider, reviewUseCaseProvider, countdownUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers.
   */
  public static YLCouponDetailViewModel newInstance(Application application,
      YLCouponDetailUseCase ylCouponDetailUseCase, FavoriteUseCase favoriteUseCase,
      ReviewUseCase reviewUseCase, CountdownUseCase countdownUseCase) {
    return new YLCouponDetailViewModel(application, ylCouponDetailUseCase, favoriteUseCase, reviewUseCase, countdownUseCase);
  }
}
