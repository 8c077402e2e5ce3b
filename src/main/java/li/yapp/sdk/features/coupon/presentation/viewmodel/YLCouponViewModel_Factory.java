package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

/**
 * Builds a YLCouponViewModel from five providers, resolving each one again on every get call.
 */
public final class YLCouponViewModel_Factory implements e_2 {
    public final a_2<Application> applicationProvider;
    public final a_2<YLCouponUseCase> ylCouponUseCaseProvider;
    public final a_2<FavoriteUseCase> favoriteUseCaseProvider;
    public final a_2<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;
    public final a_2<CountdownUseCase> countdownUseCaseProvider;

  public YLCouponViewModel_Factory(a_2<Application> applicationProvider,
      a_2<YLCouponUseCase> ylCouponUseCaseProvider,
      a_2<FavoriteUseCase> favoriteUseCaseProvider,
      a_2<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider,
      a_2<CountdownUseCase> countdownUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponUseCaseProvider = ylCouponUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.getApplicationDesignSettingsUseCaseProvider = getApplicationDesignSettingsUseCaseProvider;
    this.countdownUseCaseProvider = countdownUseCaseProvider;
  }

  @Override
  public YLCouponViewModel get() {
    // Argument order must match the constructor: application, coupon use case, favorite, design
    // settings, countdown.
    return newInstance(applicationProvider.get(), ylCouponUseCaseProvider.get(), favoriteUseCaseProvider.get(), getApplicationDesignSettingsUseCaseProvider.get(), countdownUseCaseProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved here.
   */
  public static YLCouponViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<YLCouponUseCase> ylCouponUseCaseProvider,
      a_2<FavoriteUseCase> favoriteUseCaseProvider,
      a_2<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider,
      a_2<CountdownUseCase> countdownUseCaseProvider) {
    return new YLCouponViewModel_Factory(applicationProvider, ylCouponUseCaseProvider, favoriteUseCaseProvider, getApplicationDesignSettingsUseCaseProvider, countdownUseCaseProvider);
  }

  /**
   * Builds the view model from ready values without going through the providers.
   */
  public static YLCouponViewModel newInstance(Application application,
      YLCouponUseCase ylCouponUseCase, FavoriteUseCase favoriteUseCase,
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase,
      CountdownUseCase countdownUseCase) {
    return new YLCouponViewModel(application, ylCouponUseCase, favoriteUseCase, getApplicationDesignSettingsUseCase, countdownUseCase);
  }
}
