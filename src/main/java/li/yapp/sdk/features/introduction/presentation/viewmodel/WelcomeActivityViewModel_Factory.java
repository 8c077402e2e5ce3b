/*
 * Supplies WelcomeActivityViewModel to Dagger from three providers: welcome use case, tab bar
 * settings repository and context. get resolves them and passes them to newInstance, which calls
 * the constructor.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

public final class WelcomeActivityViewModel_Factory implements Factory<WelcomeActivityViewModel> {
    public final Provider<Context> contextProvider;
    public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;
    public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

    /**
     * The constructor takes the use case provider first even though the fields are declared in a
     * different order; the parameter order is what create and the constructor call must match.
     */
    public WelcomeActivityViewModel_Factory(Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider, Provider<Context> contextProvider) {
        this.welcomeUseCaseProvider = welcomeUseCaseProvider;
        this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static WelcomeActivityViewModel_Factory create(Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider, Provider<Context> contextProvider) {
        return new WelcomeActivityViewModel_Factory(welcomeUseCaseProvider, tabBarSettingsRepositoryProvider, contextProvider);
    }

    /**
     * The argument order must match the view model constructor: use case, tab bar repository,
     * context.
     */
    public static WelcomeActivityViewModel newInstance(WelcomeUseCase welcomeUseCase, TabBarSettingsRepository tabBarSettingsRepository, Context context) {
        return new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
    }

    @Override
    public WelcomeActivityViewModel get() {
        // All three providers are resolved on every call, so each get returns a new view model.
        return newInstance(this.welcomeUseCaseProvider.get(), this.tabBarSettingsRepositoryProvider.get(), this.contextProvider.get());
    }
}
