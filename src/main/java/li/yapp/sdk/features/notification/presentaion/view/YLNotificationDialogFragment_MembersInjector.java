/*
 * Writes the two dependencies of YLNotificationDialogFragment straight into its fields.
 * injectMembers pulls one value from each provider and hands it to a static helper that assigns a
 * single field, first the notification manager and then the read-notification use case. The fields
 * are assigned directly, so they must stay visible to this package.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YLNotificationDialogFragment_MembersInjector implements MembersInjector<YLNotificationDialogFragment> {
    public final Provider<SystemNotificationManager> notificationManagerProvider;
    public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

    public YLNotificationDialogFragment_MembersInjector(Provider<SystemNotificationManager> notificationManagerProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider) {
        this.notificationManagerProvider = notificationManagerProvider;
        this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    }

    /**
     * Provider order here must match the constructor: notification manager first, then the
     * read-notification use case.
     */
    public static MembersInjector<YLNotificationDialogFragment> create(Provider<SystemNotificationManager> notificationManagerProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider) {
        return new YLNotificationDialogFragment_MembersInjector(notificationManagerProvider, readNotificationUseCaseProvider);
    }

    public static void injectNotificationManager(YLNotificationDialogFragment yLNotificationDialogFragment, SystemNotificationManager systemNotificationManager) {
        yLNotificationDialogFragment.notificationManager = systemNotificationManager;
    }

    public static void injectReadNotificationUseCase(YLNotificationDialogFragment yLNotificationDialogFragment, ReadNotificationUseCase readNotificationUseCase) {
        yLNotificationDialogFragment.readNotificationUseCase = readNotificationUseCase;
    }

    @Override
    public void injectMembers(YLNotificationDialogFragment yLNotificationDialogFragment) {
        // Each call asks both providers again, so the instances the fragment receives depend on
        // how those providers are bound.
        injectNotificationManager(yLNotificationDialogFragment, this.notificationManagerProvider.get());
        injectReadNotificationUseCase(yLNotificationDialogFragment, this.readNotificationUseCaseProvider.get());
    }
}
