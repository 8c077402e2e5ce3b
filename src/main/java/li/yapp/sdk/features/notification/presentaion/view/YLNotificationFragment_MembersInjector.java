/*
 * Fills the two use-case fields of YLNotificationFragment. injectMembers takes one value from each
 * stored provider and passes it to a static helper that sets one field. The layout use case is set
 * first, then the design-settings use case. Direct field writes require those fields to be visible
 * within this package.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YLNotificationFragment_MembersInjector implements MembersInjector<YLNotificationFragment> {
    public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;
    public final Provider<NotificationHistoryScreenLayoutUseCase> useCaseProvider;

    /**
     * The constructor takes the layout use case before the design-settings one, which is the
     * reverse of the field declaration order, so callers must follow the parameter list.
     */
    public YLNotificationFragment_MembersInjector(Provider<NotificationHistoryScreenLayoutUseCase> useCaseProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
    }

    public static MembersInjector<YLNotificationFragment> create(Provider<NotificationHistoryScreenLayoutUseCase> useCaseProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
        return new YLNotificationFragment_MembersInjector(useCaseProvider, applicationDesignSettingsUseCaseProvider);
    }

    public static void injectApplicationDesignSettingsUseCase(YLNotificationFragment yLNotificationFragment, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
        yLNotificationFragment.applicationDesignSettingsUseCase = getApplicationDesignSettingsUseCase;
    }

    public static void injectUseCase(YLNotificationFragment yLNotificationFragment, NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase) {
        yLNotificationFragment.useCase = notificationHistoryScreenLayoutUseCase;
    }

    @Override
    public void injectMembers(YLNotificationFragment yLNotificationFragment) {
        // get() runs on every injection, so each injected fragment receives whatever its providers
        // return at that moment.
        injectUseCase(yLNotificationFragment, this.useCaseProvider.get());
        injectApplicationDesignSettingsUseCase(yLNotificationFragment, this.applicationDesignSettingsUseCaseProvider.get());
    }
}
