/*
 * Builds GeoPushSettingsUseCase objects for Dagger by taking a NotificationRepository from the
 * stored provider on each get() call and passing it to the use case constructor via newInstance.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.repository.NotificationRepository;

public final class GeoPushSettingsUseCase_Factory implements Factory<GeoPushSettingsUseCase> {
  public final Provider<NotificationRepository> repositoryProvider;

  public GeoPushSettingsUseCase_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeoPushSettingsUseCase get() {
    // The repository is resolved lazily here, so the factory can be created before any
    // NotificationRepository has been built.
    return newInstance(repositoryProvider.get());
  }

  public static GeoPushSettingsUseCase_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new GeoPushSettingsUseCase_Factory(repositoryProvider);
  }

  public static GeoPushSettingsUseCase newInstance(NotificationRepository repository) {
    return new GeoPushSettingsUseCase(repository);
  }
}
