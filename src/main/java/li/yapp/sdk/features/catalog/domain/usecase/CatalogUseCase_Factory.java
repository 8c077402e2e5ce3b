/*
 * Supplies CatalogUseCase objects for injection. get() takes a CatalogRepository from the stored
 * provider and passes it to newInstance, which builds a new use case on each call. create wires
 * the factory, and newInstance serves callers that already hold a repository.
 */
package li.yapp.sdk.features.catalog.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

public final class CatalogUseCase_Factory implements Factory {
  public final Provider<CatalogRepository> repositoryProvider;

  public CatalogUseCase_Factory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CatalogUseCase_Factory create(Provider<CatalogRepository> repositoryProvider) {
    return new CatalogUseCase_Factory(repositoryProvider);
  }

  public static CatalogUseCase newInstance(CatalogRepository repository) {
    return new CatalogUseCase(repository);
  }
}
