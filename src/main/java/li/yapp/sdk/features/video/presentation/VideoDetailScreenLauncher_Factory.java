/*
 * Supplies VideoDetailScreenLauncher objects. Each get() asks the held provider for a
 * VideoDetailContentUseCase and passes it to newInstance, so every call builds a new launcher
 * around the use case returned at that moment. newInstance also serves callers that already hold a
 * use case.
 */
package li.yapp.sdk.features.video.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase;

public final class VideoDetailScreenLauncher_Factory implements Factory<VideoDetailScreenLauncher> {
  public final Provider<VideoDetailContentUseCase> useCaseProvider;

  public VideoDetailScreenLauncher_Factory(Provider<VideoDetailContentUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public VideoDetailScreenLauncher get() {
    return newInstance(useCaseProvider.get());
  }

  public static VideoDetailScreenLauncher_Factory create(
      Provider<VideoDetailContentUseCase> useCaseProvider) {
    return new VideoDetailScreenLauncher_Factory(useCaseProvider);
  }

  public static VideoDetailScreenLauncher newInstance(VideoDetailContentUseCase useCase) {
    return new VideoDetailScreenLauncher(useCase);
  }
}
