/*
 * Builds FreeLayoutPopupLauncher objects for Dagger. get() fetches a FreeLayoutPopupUseCase from
 * the stored provider and hands it to newInstance, which calls the launcher's constructor.
 */
package li.yapp.sdk.features.freelayout.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase;

public final class FreeLayoutPopupLauncher_Factory implements Factory {
  public final Provider<FreeLayoutPopupUseCase> useCaseProvider;

  public FreeLayoutPopupLauncher_Factory(Provider<FreeLayoutPopupUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FreeLayoutPopupLauncher get() {
    // Nothing is cached here: every get() fetches a use case and constructs a fresh launcher
    // around it.
    return newInstance(useCaseProvider.get());
  }

  public static FreeLayoutPopupLauncher_Factory create(
      Provider<FreeLayoutPopupUseCase> useCaseProvider) {
    return new FreeLayoutPopupLauncher_Factory(useCaseProvider);
  }

  public static FreeLayoutPopupLauncher newInstance(FreeLayoutPopupUseCase useCase) {
    return new FreeLayoutPopupLauncher(useCase);
  }
}
