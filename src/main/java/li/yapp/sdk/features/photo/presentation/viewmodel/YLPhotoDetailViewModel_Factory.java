/*
 * Builds YLPhotoDetailViewModel objects that need an injected YLPhotoUseCase plus two
 * caller-supplied strings, itemId and name. The use case is drawn from the provider at each get
 * call, and the strings pass unchanged to the constructor through newInstance.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;

public final class YLPhotoDetailViewModel_Factory {
  /**
   * Queried once per get call, so whether view models share a use case depends on how this
   * provider is scoped.
   */
  public final Provider<YLPhotoUseCase> useCaseProvider;

  public YLPhotoDetailViewModel_Factory(Provider<YLPhotoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public YLPhotoDetailViewModel get(String itemId, String name) {
    return newInstance(useCaseProvider.get(), itemId, name);
  }

  public static YLPhotoDetailViewModel_Factory create(Provider<YLPhotoUseCase> useCaseProvider) {
    return new YLPhotoDetailViewModel_Factory(useCaseProvider);
  }

  public static YLPhotoDetailViewModel newInstance(YLPhotoUseCase useCase, String itemId,
      String name) {
    return new YLPhotoDetailViewModel(useCase, itemId, name);
  }
}
