/*
 * Dagger factory that supplies YLPhotoUseCase instances. Each get() call takes a YLPhotoRepository
 * from repositoryProvider and passes it to newInstance. This is the last link in the service, data
 * source, repository, use case chain.
 */
package li.yapp.sdk.features.photo.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.photo.data.YLPhotoRepository;

public final class YLPhotoUseCase_Factory implements Factory {
  public final Provider<YLPhotoRepository> repositoryProvider;

  @Override
  public YLPhotoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public YLPhotoUseCase_Factory(Provider<YLPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static YLPhotoUseCase_Factory create(
      Provider<YLPhotoRepository> repositoryProvider) {
    return new YLPhotoUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case without a provider; the caller supplies the repository directly.
   */
  public static YLPhotoUseCase newInstance(YLPhotoRepository repository) {
    return new YLPhotoUseCase(repository);
  }
}
