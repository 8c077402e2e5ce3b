/*
 * Builds BigBangUseCase from a YLBigBangRepository and a YLDefaultManager. create() wraps two
 * providers in a factory whose get() resolves both, repository first, and hands them to
 * newInstance. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.YLBigBangRepository;

public final class BigBangUseCase_Factory implements Factory<BigBangUseCase> {
  public final Provider<YLBigBangRepository> repositoryProvider;

  public final Provider<YLDefaultManager> managerProvider;

  public BigBangUseCase_Factory(Provider<YLBigBangRepository> repositoryProvider,
      Provider<YLDefaultManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public BigBangUseCase get() {
    // A new BigBangUseCase results from every call, since nothing is cached in this factory.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }

  public static BigBangUseCase_Factory create(Provider<YLBigBangRepository> repositoryProvider,
      Provider<YLDefaultManager> managerProvider) {
    return new BigBangUseCase_Factory(repositoryProvider, managerProvider);
  }

  public static BigBangUseCase newInstance(YLBigBangRepository repository,
      YLDefaultManager manager) {
    return new BigBangUseCase(repository, manager);
  }
}
