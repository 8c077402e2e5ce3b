/*
 * Builds YLCouponViewModel instances for dependency injection. Five providers are kept from
 * construction. Each get() pulls one value from each provider in a fixed order, and newInstance
 * passes them to the view model constructor. Unlike the detail factory, the fourth dependency is
 * GetApplicationDesignSettingsUseCase rather than a review use case. create wraps the constructor,
 * and newInstance serves callers that already hold the values.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

public final class YLCouponViewModel_Factory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<YLCouponUseCase> ylCouponUseCaseProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;
    /**
     * This provider sits fourth in every argument list here, between the favorite and countdown
     * use cases.
     */
    public final Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;
    public final Provider<CountdownUseCase> countdownUseCaseProvider;

  public YLCouponViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> ylCouponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider,
      Provider<CountdownUseCase> countdownUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.ylCouponUseCaseProvider = ylCouponUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.getApplicationDesignSettingsUseCaseProvider = getApplicationDesignSettingsUseCaseProvider;
    this.countdownUseCaseProvider = countdownUseCaseProvider;
  }

  @Override
  public YLCouponViewModel get() {
    // Each call asks every provider once, left to right, and caches nothing, so repeated calls
    // return distinct view models. A provider that throws stops the build before later providers
    // run.
    return newInstance(applicationProvider.get(), ylCouponUseCaseProvider.get(), favoriteUseCaseProvider.get(), getApplicationDesignSettingsUseCaseProvider.get(), countdownUseCaseProvider.get());
  }

  public static YLCouponViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLCouponUseCase> ylCouponUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider,
      Provider<CountdownUseCase> countdownUseCaseProvider) {
    // Gives the same result as calling the constructor: it only stores the providers and asks none
    // of them for a value.
    return new YLCouponViewModel_Factory(applicationProvider, ylCouponUseCaseProvider, favoriteUseCaseProvider, getApplicationDesignSettingsUseCaseProvider, countdownUseCaseProvider);
  }

  public static YLCouponViewModel newInstance(Application application,
      YLCouponUseCase ylCouponUseCase, FavoriteUseCase favoriteUseCase,
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase,
      CountdownUseCase countdownUseCase) {
    return new YLCouponViewModel(application, ylCouponUseCase, favoriteUseCase, getApplicationDesignSettingsUseCase, countdownUseCase);
  }
}
