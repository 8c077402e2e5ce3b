/*
 * Builds NotificationHistoryUseCase objects for Dagger from two providers, one for
 * NotificationRepository and one for GeoPushHistoryRepository. The factory stores both, and each
 * get() asks them for values and passes them to newInstance. newInstance then calls the use case
 * constructor with the notification repository first.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository;
import li.yapp.sdk.features.notification.data.repository.NotificationRepository;

public final class NotificationHistoryUseCase_Factory implements Factory<NotificationHistoryUseCase> {
  public final Provider<NotificationRepository> repositoryProvider;

  public final Provider<GeoPushHistoryRepository> geoPushHistoryRepositoryProvider;

  public NotificationHistoryUseCase_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<GeoPushHistoryRepository> geoPushHistoryRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.geoPushHistoryRepositoryProvider = geoPushHistoryRepositoryProvider;
  }

  @Override
  public NotificationHistoryUseCase get() {
    // The NotificationRepository provider is asked before the GeoPushHistoryRepository provider,
    // because Java evaluates arguments left to right.
    return newInstance(repositoryProvider.get(), geoPushHistoryRepositoryProvider.get());
  }

  public static NotificationHistoryUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<GeoPushHistoryRepository> geoPushHistoryRepositoryProvider) {
    return new NotificationHistoryUseCase_Factory(repositoryProvider, geoPushHistoryRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories, in the same order as
   * the constructor call.
   */
  public static NotificationHistoryUseCase newInstance(NotificationRepository repository,
      GeoPushHistoryRepository geoPushHistoryRepository) {
    return new NotificationHistoryUseCase(repository, geoPushHistoryRepository);
  }
}
