/*
 * Supplies VideoDetailContentUseCase objects by taking a YLVideoRepository from the held provider
 * on every get() and wrapping it in a new use case through newInstance. Two factories given the
 * same provider hand out use cases backed by whatever repository that provider returns on each
 * call.
 */
package li.yapp.sdk.features.video.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.video.data.YLVideoRepository;

public final class VideoDetailContentUseCase_Factory implements Factory<VideoDetailContentUseCase> {
  public final Provider<YLVideoRepository> repositoryProvider;

  public VideoDetailContentUseCase_Factory(Provider<YLVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoDetailContentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VideoDetailContentUseCase_Factory create(
      Provider<YLVideoRepository> repositoryProvider) {
    return new VideoDetailContentUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case with no provider involved, for callers that already hold a repository.
   */
  public static VideoDetailContentUseCase newInstance(YLVideoRepository repository) {
    return new VideoDetailContentUseCase(repository);
  }
}
