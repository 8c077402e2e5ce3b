/*
 * Dagger factory for YLNotificationViewModel. It keeps one provider per constructor argument, and
 * each get pulls a value from every provider and passes them to newInstance, which calls the
 * constructor, so every get builds a new view model. create and the public constructor take the
 * same seven providers in the same order. newInstance can also build a view model from ready
 * values without any providers.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class YLNotificationViewModel_Factory implements Factory<YLNotificationViewModel> {
    /**
     * Fields are listed alphabetically rather than in constructor order, so check the constructor
     * to see which provider fills which argument.
     */
    public final Provider<Application> applicationProvider;
    /**
     * Two providers share the dispatcher type CoroutineDispatcher, so the parameter order is the only thing that
     * tells the default dispatcher apart from the IO one.
     */
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    public final Provider<NotificationHistoryUseCase> historyUseCaseProvider;
    public final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;
    public final Provider<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider;

    /**
     * The parameter order must match the view model constructor exactly, and swapping the two CoroutineDispatcher
     * arguments would still compile.
     */
    public YLNotificationViewModel_Factory(Provider<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider, Provider<NotificationHistoryUseCase> historyUseCaseProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider, Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider, Provider<Application> applicationProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.screenLayoutUseCaseProvider = screenLayoutUseCaseProvider;
        this.historyUseCaseProvider = historyUseCaseProvider;
        this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
        this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
        this.applicationProvider = applicationProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Adds nothing beyond the constructor; the argument order is identical.
     */
    public static YLNotificationViewModel_Factory create(Provider<NotificationHistoryScreenLayoutUseCase> screenLayoutUseCaseProvider, Provider<NotificationHistoryUseCase> historyUseCaseProvider, Provider<ReadNotificationUseCase> readNotificationUseCaseProvider, Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider, Provider<Application> applicationProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new YLNotificationViewModel_Factory(screenLayoutUseCaseProvider, historyUseCaseProvider, readNotificationUseCaseProvider, designSettingsUseCaseProvider, applicationProvider, defaultDispatcherProvider, ioDispatcherProvider);
    }

    public static YLNotificationViewModel newInstance(NotificationHistoryScreenLayoutUseCase notificationHistoryScreenLayoutUseCase, NotificationHistoryUseCase notificationHistoryUseCase, ReadNotificationUseCase readNotificationUseCase, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase, Application application, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
        // Arguments are passed by position; the four use cases and the Application all have
        // different types, so swapping any of them would fail to compile.
        return new YLNotificationViewModel(notificationHistoryScreenLayoutUseCase, notificationHistoryUseCase, readNotificationUseCase, getApplicationDesignSettingsUseCase, application, defaultDispatcher, ioDispatcher);
    }

    @Override
    public YLNotificationViewModel get() {
        // Order traced: screen layout, history, read notification, design settings, application,
        // default dispatcher, IO dispatcher, the same as the newInstance parameters.
        return newInstance(this.screenLayoutUseCaseProvider.get(), this.historyUseCaseProvider.get(), this.readNotificationUseCaseProvider.get(), this.designSettingsUseCaseProvider.get(), this.applicationProvider.get(), this.defaultDispatcherProvider.get(), this.ioDispatcherProvider.get());
    }
}
