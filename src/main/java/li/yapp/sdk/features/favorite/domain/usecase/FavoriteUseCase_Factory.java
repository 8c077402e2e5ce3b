/*
 * Supplies FavoriteUseCase instances, each wrapping a YLFavoriteRepository looked up from the
 * provider at the moment get() runs. No instance is cached here; every get() constructs a fresh
 * use case.
 */
package li.yapp.sdk.features.favorite.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;

public final class FavoriteUseCase_Factory implements Factory<FavoriteUseCase> {
  public final Provider<YLFavoriteRepository> repositoryProvider;

  public FavoriteUseCase_Factory(Provider<YLFavoriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteUseCase_Factory create(
      Provider<YLFavoriteRepository> repositoryProvider) {
    return new FavoriteUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for building the use case directly from an already resolved repository.
   */
  public static FavoriteUseCase newInstance(YLFavoriteRepository repository) {
    return new FavoriteUseCase(repository);
  }
}
