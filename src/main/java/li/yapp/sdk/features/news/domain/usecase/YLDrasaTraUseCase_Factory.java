package li.yapp.sdk.features.news.domain.usecase;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository;
import li.yapp.sdk.features.news.data.YLDrasaTraRepository;

/**
 * Builds a YLDrasaTraUseCase from three providers, read in constructor order: application,
 * repository, history repository.
 */
public final class YLDrasaTraUseCase_Factory implements e_2 {
  public final a_2<BaseApplication> applicationProvider;

  public final a_2<YLDrasaTraRepository> repositoryProvider;

  public final a_2<YLDrasaTraHistoryRepository> historyRepositoryProvider;

  public YLDrasaTraUseCase_Factory(a_2<BaseApplication> applicationProvider,
      a_2<YLDrasaTraRepository> repositoryProvider,
      a_2<YLDrasaTraHistoryRepository> historyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public YLDrasaTraUseCase get() {
    // Each call asks every provider again, so a new use case comes back per call. Whether the
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), historyRepositoryProvider.get());
  }

  public static YLDrasaTraUseCase_Factory create(
      a_2<BaseApplication> applicationProvider,
      a_2<YLDrasaTraRepository> repositoryProvider,
      a_2<YLDrasaTraHistoryRepository> historyRepositoryProvider) {
    return new YLDrasaTraUseCase_Factory(applicationProvider, repositoryProvider, historyRepositoryProvider);
  }

  /**
   * This is the single place that calls the constructor. If the use case's constructor parameters
   * change, this method and the provider fields must change with it.
   */
  public static YLDrasaTraUseCase newInstance(BaseApplication application,
      YLDrasaTraRepository repository, YLDrasaTraHistoryRepository historyRepository) {
    return new YLDrasaTraUseCase(application, repository, historyRepository);
  }
}
