/*
 * Assigns three dependencies (the application, a cloud-messaging use case and a notification
 * manager) to the messaging service's fields. Providers are captured once. Each injectMembers call
 * takes a value from every provider in turn and writes it through the matching static setter. Any
 * setter can also be called directly to set one field.
 */
package li.yapp.sdk.core.service;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager;

import dagger.MembersInjector;

public final class YLFirebaseMessagingService_MembersInjector implements MembersInjector<YLFirebaseMessagingService> {
    public final Provider<BaseApplication> applicationProvider;
    public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;
    public final Provider<SystemNotificationManager> systemNotificationManagerProvider;

    public YLFirebaseMessagingService_MembersInjector(Provider<BaseApplication> applicationProvider, Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider, Provider<SystemNotificationManager> systemNotificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.firebaseCloudMessagingUseCaseProvider = firebaseCloudMessagingUseCaseProvider;
        this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    }

    /**
     * Builds a new injector on each call; nothing is cached here.
     */
    public static MembersInjector<YLFirebaseMessagingService> create(Provider<BaseApplication> applicationProvider, Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider, Provider<SystemNotificationManager> systemNotificationManagerProvider) {
        return new YLFirebaseMessagingService_MembersInjector(applicationProvider, firebaseCloudMessagingUseCaseProvider, systemNotificationManagerProvider);
    }

    /**
     * Writes the field directly, so the service's field must be visible from this package. A
     * previous value is replaced.
     */
    public static void injectApplication(YLFirebaseMessagingService service, BaseApplication baseApplication) {
        service.application = baseApplication;
    }

    public static void injectFirebaseCloudMessagingUseCase(YLFirebaseMessagingService service, FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
        service.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
    }

    public static void injectSystemNotificationManager(YLFirebaseMessagingService service, SystemNotificationManager systemNotificationManager) {
        service.systemNotificationManager = systemNotificationManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(YLFirebaseMessagingService service) {
        // The get calls happen anew on every injection. If a provider throws, the earlier fields
        // are already set and the later ones are not.
        injectApplication(service, this.applicationProvider.get());
        injectFirebaseCloudMessagingUseCase(service, this.firebaseCloudMessagingUseCaseProvider.get());
        injectSystemNotificationManager(service, this.systemNotificationManagerProvider.get());
    }
}
