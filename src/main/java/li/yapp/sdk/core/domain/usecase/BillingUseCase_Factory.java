/*
 * Builds BillingUseCase from a BillingClientMapper and an AppLaunchInfoRepository. get() resolves
 * the mapper before the repository and passes them by position to newInstance, so reordering the
 * constructor parameters needs the same change in get(), create() and newInstance.
 * BillingManager_Factory takes a Provider<BillingUseCase>, which this factory can supply.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.support.BillingClientMapper;

public final class BillingUseCase_Factory implements Factory<BillingUseCase> {
  public final Provider<BillingClientMapper> mapperProvider;

  public final Provider<AppLaunchInfoRepository> repositoryProvider;

  public BillingUseCase_Factory(Provider<BillingClientMapper> mapperProvider,
      Provider<AppLaunchInfoRepository> repositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingUseCase get() {
    return newInstance(mapperProvider.get(), repositoryProvider.get());
  }

  public static BillingUseCase_Factory create(Provider<BillingClientMapper> mapperProvider,
      Provider<AppLaunchInfoRepository> repositoryProvider) {
    return new BillingUseCase_Factory(mapperProvider, repositoryProvider);
  }

  public static BillingUseCase newInstance(BillingClientMapper mapper,
      AppLaunchInfoRepository repository) {
    return new BillingUseCase(mapper, repository);
  }
}
