/*
 * Builds StartupNotificationUseCase objects for Dagger by combining two other use cases,
 * ReadNotificationUseCase and NotificationHistoryUseCase, each drawn from its own provider. Both
 * dependency types live in this same package, which is why only the Dagger types are imported.
 */
package li.yapp.sdk.features.notification.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartupNotificationUseCase_Factory implements Factory<StartupNotificationUseCase> {
  public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  public final Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider;

  public StartupNotificationUseCase_Factory(
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider) {
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    this.notificationHistoryUseCaseProvider = notificationHistoryUseCaseProvider;
  }

  @Override
  public StartupNotificationUseCase get() {
    // The read-notification use case is resolved before the history use case, following
    // left-to-right argument evaluation, and each call builds a new startup use case.
    return newInstance(readNotificationUseCaseProvider.get(), notificationHistoryUseCaseProvider.get());
  }

  public static StartupNotificationUseCase_Factory create(
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider) {
    return new StartupNotificationUseCase_Factory(readNotificationUseCaseProvider, notificationHistoryUseCaseProvider);
  }

  /**
   * The parameter order is the read-notification use case, then the history use case, matching the
   * constructor call below.
   */
  public static StartupNotificationUseCase newInstance(
      ReadNotificationUseCase readNotificationUseCase,
      NotificationHistoryUseCase notificationHistoryUseCase) {
    return new StartupNotificationUseCase(readNotificationUseCase, notificationHistoryUseCase);
  }
}
