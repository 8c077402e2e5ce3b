/*
 * Builds NotificationPermissionChecker objects for Dagger from a GeoPushSettingsUseCase provider
 * and a FirebaseCloudMessagingUseCase provider. Both providers are stored when the factory is made
 * and resolved in each get() call. Their results go through newInstance to the checker
 * constructor, geo-push settings first.
 */
package li.yapp.sdk.features.notification.presentaion.util;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;

public final class NotificationPermissionChecker_Factory implements Factory<NotificationPermissionChecker> {
  public final Provider<GeoPushSettingsUseCase> geoPushSettingsUseCaseProvider;

  /**
   * Supplies the FirebaseCloudMessagingUseCase from the core domain package, the only dependency
   * here from outside the notification feature.
   */
  public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

  public NotificationPermissionChecker_Factory(
      Provider<GeoPushSettingsUseCase> geoPushSettingsUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider) {
    this.geoPushSettingsUseCaseProvider = geoPushSettingsUseCaseProvider;
    this.firebaseCloudMessagingUseCaseProvider = firebaseCloudMessagingUseCaseProvider;
  }

  @Override
  public NotificationPermissionChecker get() {
    // A fresh checker results from every call; the geo-push settings provider is asked before the
    // messaging provider.
    return newInstance(geoPushSettingsUseCaseProvider.get(), firebaseCloudMessagingUseCaseProvider.get());
  }

  public static NotificationPermissionChecker_Factory create(
      Provider<GeoPushSettingsUseCase> geoPushSettingsUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider) {
    return new NotificationPermissionChecker_Factory(geoPushSettingsUseCaseProvider, firebaseCloudMessagingUseCaseProvider);
  }

  public static NotificationPermissionChecker newInstance(
      GeoPushSettingsUseCase geoPushSettingsUseCase,
      FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
    return new NotificationPermissionChecker(geoPushSettingsUseCase, firebaseCloudMessagingUseCase);
  }
}
