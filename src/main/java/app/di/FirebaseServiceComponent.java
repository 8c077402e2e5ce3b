/*
 * Injects the Firebase messaging service by copying three dependencies from the app component into
 * its fields.
 */
package app.di;

import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.core.service.YLFirebaseMessagingService_MembersInjector;

public final class FirebaseServiceComponent extends BaseServiceComponent {
  public final YappliAppComponent component;

  public FirebaseServiceComponent(YappliAppComponent component) {
    this.component = component;
  }

    @Override
    public final void injectYLFirebaseMessagingService(YLFirebaseMessagingService ylFirebaseMessagingService) {
        // Nothing is cached in this class, so each value's scope comes from the app component. The
        // use-case provider's get() runs on every injection.
        YLFirebaseMessagingService_MembersInjector.injectApplication(ylFirebaseMessagingService, component.baseApplication());
        YLFirebaseMessagingService_MembersInjector.injectFirebaseCloudMessagingUseCase(ylFirebaseMessagingService, component.firebaseCloudMessagingUseCaseProvider.get());
        YLFirebaseMessagingService_MembersInjector.injectSystemNotificationManager(ylFirebaseMessagingService, component.systemNotificationManager());
    }
}
