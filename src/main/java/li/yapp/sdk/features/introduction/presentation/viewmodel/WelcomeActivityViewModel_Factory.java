package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.content.Context;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

/**
 * Provider for WelcomeActivityViewModel; each get builds a new view model.
 */
public final class WelcomeActivityViewModel_Factory implements e_2<WelcomeActivityViewModel> {
    public final a_2<Context> contextProvider;
    public final a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;
    public final a_2<WelcomeUseCase> welcomeUseCaseProvider;

    /**
     * Parameter order differs from the field order; create and newInstance follow this same order.
     */
    public WelcomeActivityViewModel_Factory(a_2<WelcomeUseCase> welcomeUseCaseProvider, a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider, a_2<Context> contextProvider) {
        this.welcomeUseCaseProvider = welcomeUseCaseProvider;
        this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static WelcomeActivityViewModel_Factory create(a_2<WelcomeUseCase> welcomeUseCaseProvider, a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider, a_2<Context> contextProvider) {
        return new WelcomeActivityViewModel_Factory(welcomeUseCaseProvider, tabBarSettingsRepositoryProvider, contextProvider);
    }

    /**
     * Direct construction path with use case, tab bar repository and context in that order.
     */
    public static WelcomeActivityViewModel newInstance(WelcomeUseCase welcomeUseCase, TabBarSettingsRepository tabBarSettingsRepository, Context context) {
        return new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
    }

    @Override
    public WelcomeActivityViewModel get() {
        // All three dependencies are resolved fresh on each call.
        return newInstance(this.welcomeUseCaseProvider.get(), this.tabBarSettingsRepositoryProvider.get(), this.contextProvider.get());
    }
}
