/*
 * Builds NotificationDialogRequestReceiver objects for Dagger from three providers: an Activity, a
 * NotificationHistoryUseCase and a ReadNotificationUseCase. The providers are stored at
 * construction and resolved only inside get(). get() hands the three values to newInstance, and
 * from there to the receiver constructor, in that fixed order.
 */
package li.yapp.sdk.features.notification.presentaion.util;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

public final class NotificationDialogRequestReceiver_Factory implements Factory<NotificationDialogRequestReceiver> {
  /**
   * The Activity is resolved per get() call, so each receiver built here takes whichever Activity
   * the provider returns at that time.
   */
  public final Provider<Activity> activityProvider;

  public final Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider;

  public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  public NotificationDialogRequestReceiver_Factory(Provider<Activity> activityProvider,
      Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.notificationHistoryUseCaseProvider = notificationHistoryUseCaseProvider;
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
  }

  @Override
  public NotificationDialogRequestReceiver get() {
    // Providers are asked left to right: the Activity first, then the history use case, then the
    // read-notification use case.
    return newInstance(activityProvider.get(), notificationHistoryUseCaseProvider.get(), readNotificationUseCaseProvider.get());
  }

  public static NotificationDialogRequestReceiver_Factory create(
      Provider<Activity> activityProvider,
      Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider) {
    return new NotificationDialogRequestReceiver_Factory(activityProvider, notificationHistoryUseCaseProvider, readNotificationUseCaseProvider);
  }

  /**
   * Direct construction path: the Activity comes first, followed by the history and
   * read-notification use cases.
   */
  public static NotificationDialogRequestReceiver newInstance(Activity activity,
      NotificationHistoryUseCase notificationHistoryUseCase,
      ReadNotificationUseCase readNotificationUseCase) {
    return new NotificationDialogRequestReceiver(activity, notificationHistoryUseCase, readNotificationUseCase);
  }
}
