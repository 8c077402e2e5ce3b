/*
 * Builds CheckinUseCase objects on top of a CheckinRepository. get() fetches a repository from the
 * stored provider and passes it to newInstance, which calls the constructor. create() builds the
 * factory around a given provider.
 */
package li.yapp.sdk.features.shop.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.shop.data.CheckinRepository;

public final class CheckinUseCase_Factory implements Factory {
  public final Provider<CheckinRepository> repositoryProvider;

  public CheckinUseCase_Factory(Provider<CheckinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckinUseCase_Factory create(Provider<CheckinRepository> repositoryProvider) {
    return new CheckinUseCase_Factory(repositoryProvider);
  }

  public static CheckinUseCase newInstance(CheckinRepository repository) {
    return new CheckinUseCase(repository);
  }
}
