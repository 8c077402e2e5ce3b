/*
 * Supplies the use case that sits on top of the repository. get pulls a repository from
 * repositoryProvider and passes it to newInstance, which calls the constructor. The chain runs
 * service, data source, repository, use case, and the view model factory later asks for the
 * result.
 */
package li.yapp.sdk.features.ar.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;

public final class YLARCoreAugmentedImageUseCase_Factory implements Factory<YLARCoreAugmentedImageUseCase> {
  public final Provider<YLARCoreAugmentedImageRepository> repositoryProvider;

  public YLARCoreAugmentedImageUseCase_Factory(
      Provider<YLARCoreAugmentedImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLARCoreAugmentedImageUseCase get() {
    // Nothing is cached here, so each get constructs a new use case around the repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static YLARCoreAugmentedImageUseCase_Factory create(
      Provider<YLARCoreAugmentedImageRepository> repositoryProvider) {
    return new YLARCoreAugmentedImageUseCase_Factory(repositoryProvider);
  }

  public static YLARCoreAugmentedImageUseCase newInstance(
      YLARCoreAugmentedImageRepository repository) {
    return new YLARCoreAugmentedImageUseCase(repository);
  }
}
