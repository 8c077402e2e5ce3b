/*
 * Builds YLVideoViewModel objects that need a category URL known only at runtime, in addition to
 * an injected YLVideoUseCase. This class does not implement YLVideoViewModel.Factory itself;
 * YLVideoViewModel_Factory_Impl adapts it to that interface.
 */
package li.yapp.sdk.features.video.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;

public final class YLVideoViewModel_Factory {
  public final Provider<YLVideoUseCase> useCaseProvider;

  public YLVideoViewModel_Factory(Provider<YLVideoUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public YLVideoViewModel get(String categoryUrl) {
    // The use case comes from the provider on each call, while categoryUrl is passed through
    // unchanged, null included.
    return newInstance(useCaseProvider.get(), categoryUrl);
  }

  public static YLVideoViewModel_Factory create(Provider<YLVideoUseCase> useCaseProvider) {
    return new YLVideoViewModel_Factory(useCaseProvider);
  }

  public static YLVideoViewModel newInstance(YLVideoUseCase useCase, String categoryUrl) {
    return new YLVideoViewModel(useCase, categoryUrl);
  }
}
