/*
 * Supplies YLDrasaTraUseCase objects through a Dagger Factory. Instances hold three providers and
 * resolve all of them on each call to get, then hand the values to newInstance, which calls the
 * use case constructor. The static create and newInstance let callers build the factory, or a use
 * case from values they already hold, without going through an existing factory instance.
 */
package li.yapp.sdk.features.news.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository;
import li.yapp.sdk.features.news.data.YLDrasaTraRepository;

/**
 * Builds a YLDrasaTraUseCase from three providers, read in constructor order: application,
 * repository, history repository.
 */
public final class YLDrasaTraUseCase_Factory implements Factory {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLDrasaTraRepository> repositoryProvider;

  public final Provider<YLDrasaTraHistoryRepository> historyRepositoryProvider;

  public YLDrasaTraUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLDrasaTraRepository> repositoryProvider,
      Provider<YLDrasaTraHistoryRepository> historyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public YLDrasaTraUseCase get() {
    // Each call asks every provider again. Whether two use cases share one application or
    // repository depends on what those providers return, not on this factory. If a provider
    // throws, no use case is built and the later providers are not read, because Java evaluates
    // arguments left to right.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), historyRepositoryProvider.get());
  }

  public static YLDrasaTraUseCase_Factory create(
      Provider<BaseApplication> applicationProvider,
      Provider<YLDrasaTraRepository> repositoryProvider,
      Provider<YLDrasaTraHistoryRepository> historyRepositoryProvider) {
    return new YLDrasaTraUseCase_Factory(applicationProvider, repositoryProvider, historyRepositoryProvider);
  }

  public static YLDrasaTraUseCase newInstance(BaseApplication application,
      YLDrasaTraRepository repository, YLDrasaTraHistoryRepository historyRepository) {
    return new YLDrasaTraUseCase(application, repository, historyRepository);
  }
}
