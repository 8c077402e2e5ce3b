/*
 * Supplies YLPhotoFrameUseCase instances over a YLPhotoFrameRepository taken from the provider at
 * each get call. With the repository and data source factories it completes the chain from service
 * to data source to repository to use case. YLPhotoFrameFragment_MembersInjector receives use
 * cases of this type through its use case provider.
 */
package li.yapp.sdk.features.photoframe.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;

public final class YLPhotoFrameUseCase_Factory implements Factory<YLPhotoFrameUseCase> {
  public final Provider<YLPhotoFrameRepository> repositoryProvider;

  public YLPhotoFrameUseCase_Factory(Provider<YLPhotoFrameRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLPhotoFrameUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLPhotoFrameUseCase_Factory create(
      Provider<YLPhotoFrameRepository> repositoryProvider) {
    return new YLPhotoFrameUseCase_Factory(repositoryProvider);
  }

  public static YLPhotoFrameUseCase newInstance(YLPhotoFrameRepository repository) {
    return new YLPhotoFrameUseCase(repository);
  }
}
