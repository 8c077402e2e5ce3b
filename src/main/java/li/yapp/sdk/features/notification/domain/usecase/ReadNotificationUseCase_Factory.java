/*
 * Builds ReadNotificationUseCase objects for Dagger by resolving a ReadNotificationRepository from
 * the stored provider at each get() call and passing it to the use case constructor through
 * newInstance.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository;

public final class ReadNotificationUseCase_Factory implements Factory<ReadNotificationUseCase> {
  public final Provider<ReadNotificationRepository> repositoryProvider;

  public ReadNotificationUseCase_Factory(
      Provider<ReadNotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReadNotificationUseCase get() {
    // A new use case results from every call; the repository is whatever the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ReadNotificationUseCase_Factory create(
      Provider<ReadNotificationRepository> repositoryProvider) {
    return new ReadNotificationUseCase_Factory(repositoryProvider);
  }

  public static ReadNotificationUseCase newInstance(ReadNotificationRepository repository) {
    return new ReadNotificationUseCase(repository);
  }
}
