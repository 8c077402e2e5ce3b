/*
 * Builds YLMainUseCase around a PermissionRepository. create() stores the provider, and each get()
 * resolves it and passes the repository to newInstance, which constructs a new use case.
 * newInstance can also be called directly with an existing repository.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.PermissionRepository;

public final class YLMainUseCase_Factory implements Factory<YLMainUseCase> {
  public final Provider<PermissionRepository> repositoryProvider;

  public YLMainUseCase_Factory(Provider<PermissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLMainUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLMainUseCase_Factory create(Provider<PermissionRepository> repositoryProvider) {
    return new YLMainUseCase_Factory(repositoryProvider);
  }

  public static YLMainUseCase newInstance(PermissionRepository repository) {
    return new YLMainUseCase(repository);
  }
}
