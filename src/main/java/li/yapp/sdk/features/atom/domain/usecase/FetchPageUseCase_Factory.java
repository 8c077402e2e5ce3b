/*
 * Supplies FetchPageUseCase instances to Dagger: create wraps the AtomPageRepository provider, and
 * each get reads that provider and passes the repository to newInstance, which calls the use case
 * constructor.
 */
package li.yapp.sdk.features.atom.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.atom.data.AtomPageRepository;

public final class FetchPageUseCase_Factory implements Factory<FetchPageUseCase> {
  public final Provider<AtomPageRepository> repositoryProvider;

  public FetchPageUseCase_Factory(Provider<AtomPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPageUseCase get() {
    // A new use case is built on each call; whether the repository is shared depends on that
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static FetchPageUseCase_Factory create(Provider<AtomPageRepository> repositoryProvider) {
    return new FetchPageUseCase_Factory(repositoryProvider);
  }

  public static FetchPageUseCase newInstance(AtomPageRepository repository) {
    return new FetchPageUseCase(repository);
  }
}
