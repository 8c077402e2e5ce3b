/*
 * Builds YLShopUseCase objects from the BaseApplication and a YLShopRepository. get() pulls both
 * from their providers and passes them to newInstance in constructor order. create() captures the
 * two providers.
 */
package li.yapp.sdk.features.shop.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.shop.data.YLShopRepository;

public final class YLShopUseCase_Factory implements Factory {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLShopRepository> repositoryProvider;

  public YLShopUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLShopRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLShopUseCase get() {
    // The application is read first and the repository second. Both are fetched afresh for each
    // YLShopUseCase produced.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLShopUseCase_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLShopRepository> repositoryProvider) {
    return new YLShopUseCase_Factory(applicationProvider, repositoryProvider);
  }

  public static YLShopUseCase newInstance(BaseApplication application,
      YLShopRepository repository) {
    return new YLShopUseCase(application, repository);
  }
}
