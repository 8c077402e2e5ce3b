package li.yapp.sdk.features.notification.presentaion.viewmodel;

import android.app.Application;

import dk.e_2;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

import dispatch.z_2;

/**
 * Builds YLNotificationViewModel from seven providers; every get() creates a new view model.
 */
public final class YLNotificationViewModel_Factory implements e_2<YLNotificationViewModel> {
    public final bl.a_2<Application> applicationProvider;
    /**
     * Two providers share the dispatcher type z_2, so the parameter order is the only thing that
     * tells the default dispatcher apart from the IO one.
     */
    public final bl.a_2<z_2> defaultDispatcherProvider;
    public final bl.a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;
    public final bl.a_2<z_2> ioDispatcherProvider;
    public final bl.a_2<NotificationHistoryUseCase> historyUseCaseProvider;
    public final bl.a_2<ReadNotificationUseCase> readNotificationUseCaseProvider;
    public final bl.a_2<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider;

    /**
     * The parameter order must match the view model constructor exactly, and swapping the two z_2
     * arguments would still compile.
     */
    public YLNotificationViewModel_Factory(bl.a_2<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider, bl.a_2<NotificationHistoryUseCase> historyUseCaseProvider, bl.a_2<ReadNotificationUseCase> readNotificationUseCaseProvider, bl.a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider, bl.a_2<Application> applicationProvider, bl.a_2<z_2> defaultDispatcherProvider, bl.a_2<z_2> ioDispatcherProvider) {
        this.screenLayoutUseCaseProvider = screenLayoutUseCaseProvider;
        this.historyUseCaseProvider = historyUseCaseProvider;
        this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
        this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
        this.applicationProvider = applicationProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static YLNotificationViewModel_Factory create(bl.a_2<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider, bl.a_2<NotificationHistoryUseCase> historyUseCaseProvider, bl.a_2<ReadNotificationUseCase> readNotificationUseCaseProvider, bl.a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider, bl.a_2<Application> applicationProvider, bl.a_2<z_2> defaultDispatcherProvider, bl.a_2<z_2> ioDispatcherProvider) {
        return new YLNotificationViewModel_Factory(screenLayoutUseCaseProvider, historyUseCaseProvider, readNotificationUseCaseProvider, designSettingsUseCaseProvider, applicationProvider, defaultDispatcherProvider, ioDispatcherProvider);
    }

    /**
     * Builds a view model from values already resolved, without going through providers.
     */
    public static YLNotificationViewModel newInstance(NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase, NotificationHistoryUseCase notificationHistoryUseCase, ReadNotificationUseCase readNotificationUseCase, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase, Application application, z_2 defaultDispatcher, z_2 ioDispatcher) {
        return new YLNotificationViewModel(notificationHistoryScreenLayoutUseCase, notificationHistoryUseCase, readNotificationUseCase, getApplicationDesignSettingsUseCase, application, defaultDispatcher, ioDispatcher);
    }

    @Override
    public YLNotificationViewModel get() {
        // Each provider is resolved on every call, in constructor order, so the result has no
        // caching.
        return newInstance(this.screenLayoutUseCaseProvider.get(), this.historyUseCaseProvider.get(), this.readNotificationUseCaseProvider.get(), this.designSettingsUseCaseProvider.get(), this.applicationProvider.get(), this.defaultDispatcherProvider.get(), this.ioDispatcherProvider.get());
    }
}
