/*
 * Assigns five dependencies to the geofence receiver's fields, each drawn from its own Provider.
 * The constructor or create binds the providers once. Each injectMembers call then asks every
 * provider for a value in a fixed order and passes it to a static setter. Any setter can also be
 * called alone to set a single field without going through a provider.
 */
package li.yapp.sdk.core.receiver;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.di.ApplicationCoroutineScope;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

public final class YLGeoFenceBroadcastReceiver_MembersInjector implements MembersInjector<YLGeoFenceBroadcastReceiver> {
    /**
     * The fields hold value sources, not values. Whether get returns a shared or a fresh instance
     * depends on how each binding is scoped in the component.
     */
    public final Provider<BaseApplication> applicationProvider;
    public final Provider<CoroutineScope> applicationCoroutineScopeProvider;
    public final Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider;
    public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;
    public final Provider<SystemNotificationManager> systemNotificationManagerProvider;

    public YLGeoFenceBroadcastReceiver_MembersInjector(Provider<BaseApplication> applicationProvider, Provider<CoroutineScope> applicationCoroutineScopeProvider, Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider, Provider<SystemNotificationManager> systemNotificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
        this.notificationHistoryUseCaseProvider = notificationHistoryUseCaseProvider;
        this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
        this.systemNotificationManagerProvider = systemNotificationManagerProvider;
    }

    /**
     * Same as calling the constructor: a new injector is returned on each call and nothing is
     * cached.
     */
    public static MembersInjector<YLGeoFenceBroadcastReceiver> create(Provider<BaseApplication> applicationProvider, Provider<CoroutineScope> applicationCoroutineScopeProvider, Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider, Provider<SystemNotificationManager> systemNotificationManagerProvider) {
        return new YLGeoFenceBroadcastReceiver_MembersInjector(applicationProvider, applicationCoroutineScopeProvider, notificationHistoryUseCaseProvider, readNotificationUseCaseProvider, systemNotificationManagerProvider);
    }

    /**
     * A direct field write, so the receiver's field must be accessible from this package. Any
     * earlier value is overwritten.
     */
    public static void injectApplication(YLGeoFenceBroadcastReceiver receiver, BaseApplication baseApplication) {
        receiver.application = baseApplication;
    }

    /**
     * The qualifier selects which CoroutineScope binding this setter receives, apart from any
     * other CoroutineScope in the graph.
     */
    @ApplicationCoroutineScope
    public static void injectApplicationCoroutineScope(YLGeoFenceBroadcastReceiver receiver, CoroutineScope applicationCoroutineScope) {
        receiver.applicationCoroutineScope = applicationCoroutineScope;
    }

    public static void injectNotificationHistoryUseCase(YLGeoFenceBroadcastReceiver receiver, NotificationHistoryUseCase notificationHistoryUseCase) {
        receiver.notificationHistoryUseCase = notificationHistoryUseCase;
    }

    public static void injectReadNotificationUseCase(YLGeoFenceBroadcastReceiver receiver, ReadNotificationUseCase readNotificationUseCase) {
        receiver.readNotificationUseCase = readNotificationUseCase;
    }

    public static void injectSystemNotificationManager(YLGeoFenceBroadcastReceiver receiver, SystemNotificationManager systemNotificationManager) {
        receiver.systemNotificationManager = systemNotificationManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(YLGeoFenceBroadcastReceiver receiver) {
        // Providers are resolved in this order. If one throws, the fields before it are already
        // assigned and the ones after it stay unset.
        injectApplication(receiver, this.applicationProvider.get());
        injectApplicationCoroutineScope(receiver, this.applicationCoroutineScopeProvider.get());
        injectNotificationHistoryUseCase(receiver, this.notificationHistoryUseCaseProvider.get());
        injectReadNotificationUseCase(receiver, this.readNotificationUseCaseProvider.get());
        injectSystemNotificationManager(receiver, this.systemNotificationManagerProvider.get());
    }
}
