/*
 * Supplies YLBookUseCase instances built on a YLBookRepository. On each call, get resolves the
 * repository from its provider, and newInstance wraps it in a new use case.
 * YLBookRepository_Factory in turn builds that repository from a BookRemoteDataSource.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;

public final class YLBookUseCase_Factory implements Factory {
  public final Provider<YLBookRepository> repositoryProvider;

  public YLBookUseCase_Factory(Provider<YLBookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLBookUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLBookUseCase_Factory create(Provider<YLBookRepository> repositoryProvider) {
    return new YLBookUseCase_Factory(repositoryProvider);
  }

  public static YLBookUseCase newInstance(YLBookRepository repository) {
    return new YLBookUseCase(repository);
  }
}
