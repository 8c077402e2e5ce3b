/*
 * Builds FreeLayoutPopupUseCase objects for Dagger. get() takes a YLBioRepository from the held
 * provider and passes it to newInstance, which calls the constructor. create only wraps a provider
 * in a new factory, and newInstance can be called directly with a repository already in hand.
 */
package li.yapp.sdk.features.freelayout.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.freelayout.YLBioRepository;

public final class FreeLayoutPopupUseCase_Factory implements Factory {
  public final Provider<YLBioRepository> repositoryProvider;

  public FreeLayoutPopupUseCase_Factory(Provider<YLBioRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreeLayoutPopupUseCase get() {
    // The provider is asked again on every call, so whether the repository is shared depends on
    // how it is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static FreeLayoutPopupUseCase_Factory create(
      Provider<YLBioRepository> repositoryProvider) {
    return new FreeLayoutPopupUseCase_Factory(repositoryProvider);
  }

  public static FreeLayoutPopupUseCase newInstance(YLBioRepository repository) {
    return new FreeLayoutPopupUseCase(repository);
  }
}
