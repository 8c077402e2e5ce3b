/*
 * Builds YLPhotoViewModel objects from a YLPhotoUseCase taken from the provider at each get call
 * plus a caller-supplied itemId. create only stores the provider, and newInstance is the plain
 * constructor call that get relies on.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;

public final class YLPhotoViewModel_Factory {
  public final Provider<YLPhotoUseCase> useCaseProvider;

  public YLPhotoViewModel_Factory(Provider<YLPhotoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public YLPhotoViewModel get(String itemId) {
    return newInstance(useCaseProvider.get(), itemId);
  }

  public static YLPhotoViewModel_Factory create(Provider<YLPhotoUseCase> useCaseProvider) {
    return new YLPhotoViewModel_Factory(useCaseProvider);
  }

  public static YLPhotoViewModel newInstance(YLPhotoUseCase useCase, String itemId) {
    return new YLPhotoViewModel(useCase, itemId);
  }
}
