/*
 * Builds the AR view model from two injected dependencies plus a request URL the caller supplies
 * at runtime. It does not implement Factory because get needs that extra argument, so the Impl
 * class wraps it to expose a one-argument create. Each get fetches a use case and the Application
 * from their providers and passes all three to the constructor.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;

public final class YLARCoreAugmentedImageViewModel_Factory {
  public final Provider<YLARCoreAugmentedImageUseCase> useCaseProvider;

  public final Provider<Application> applicationProvider;

  public YLARCoreAugmentedImageViewModel_Factory(
      Provider<YLARCoreAugmentedImageUseCase> useCaseProvider,
      Provider<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  public YLARCoreAugmentedImageViewModel get(String requestUrl) {
    // Arguments follow the constructor order of use case, application, then URL; a call get(u)
    // builds a new view model holding u unchanged.
    return newInstance(useCaseProvider.get(), applicationProvider.get(), requestUrl);
  }

  public static YLARCoreAugmentedImageViewModel_Factory create(
      Provider<YLARCoreAugmentedImageUseCase> useCaseProvider,
      Provider<Application> applicationProvider) {
    return new YLARCoreAugmentedImageViewModel_Factory(useCaseProvider, applicationProvider);
  }

  public static YLARCoreAugmentedImageViewModel newInstance(YLARCoreAugmentedImageUseCase useCase,
      Application application, String requestUrl) {
    return new YLARCoreAugmentedImageViewModel(useCase, application, requestUrl);
  }
}
