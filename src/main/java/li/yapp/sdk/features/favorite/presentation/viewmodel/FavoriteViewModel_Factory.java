/*
 * Creates FavoriteViewModel instances from a GetApplicationDesignSettingsUseCase and a
 * FavoriteUseCase, each pulled from its provider when get() runs. No ViewModel is cached here;
 * each get() yields a new one, and the providers decide whether the use cases behind it are
 * shared. The create method wraps the two providers, while newInstance skips them for callers
 * holding ready use cases.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public FavoriteViewModel_Factory(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // The design-settings provider is resolved before the favorite one because Java evaluates
    // arguments left to right; if it throws, the second is never consulted.
    return newInstance(designSettingsUseCaseProvider.get(), favoriteUseCaseProvider.get());
  }

  public static FavoriteViewModel_Factory create(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new FavoriteViewModel_Factory(designSettingsUseCaseProvider, favoriteUseCaseProvider);
  }

  public static FavoriteViewModel newInstance(
      GetApplicationDesignSettingsUseCase designSettingsUseCase,
      FavoriteUseCase favoriteUseCase) {
    // Argument order must match the ViewModel constructor: design settings first, then the
    // favorite use case.
    return new FavoriteViewModel(designSettingsUseCase, favoriteUseCase);
  }
}
