/*
 * Builds NotificationHistoryScreenLayoutUseCase objects for Dagger; get() pulls a
 * NotificationRepository from the held provider, and newInstance passes it to the use case
 * constructor.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.repository.NotificationRepository;

public final class NotificationHistoryScreenLayoutUseCase_Factory implements Factory<NotificationHistoryScreenLayoutUseCase> {
  public final Provider<NotificationRepository> repositoryProvider;

  public NotificationHistoryScreenLayoutUseCase_Factory(
      Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationHistoryScreenLayoutUseCase get() {
    // Produces a new use case per call, resolving the repository at call time rather than when the
    // factory was created.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationHistoryScreenLayoutUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationHistoryScreenLayoutUseCase_Factory(repositoryProvider);
  }

  /**
   * Can also be called directly with an existing repository, skipping the provider.
   */
  public static NotificationHistoryScreenLayoutUseCase newInstance(
      NotificationRepository repository) {
    return new NotificationHistoryScreenLayoutUseCase(repository);
  }
}
