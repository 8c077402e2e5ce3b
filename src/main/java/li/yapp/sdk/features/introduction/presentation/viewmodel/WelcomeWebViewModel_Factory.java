/*
 * Supplies WelcomeWebViewModel to Dagger from three providers: welcome use case, YLTangerine and
 * application. get resolves each of them and forwards them to newInstance, which calls the
 * constructor.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.support.YLTangerine;

public final class WelcomeWebViewModel_Factory implements Factory<WelcomeWebViewModel> {
    public final Provider<Application> applicationProvider;
    public final Provider<YLTangerine> tangerineProvider;
    public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

    /**
     * The parameter order here (use case, YLTangerine, application) differs from the field order,
     * and the create call and newInstance arguments follow this order.
     */
    public WelcomeWebViewModel_Factory(Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<YLTangerine> tangerineProvider, Provider<Application> applicationProvider) {
        this.welcomeUseCaseProvider = welcomeUseCaseProvider;
        this.tangerineProvider = tangerineProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WelcomeWebViewModel_Factory create(Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<YLTangerine> tangerineProvider, Provider<Application> applicationProvider) {
        return new WelcomeWebViewModel_Factory(welcomeUseCaseProvider, tangerineProvider, applicationProvider);
    }

    public static WelcomeWebViewModel newInstance(WelcomeUseCase welcomeUseCase, YLTangerine yLTangerine, Application application) {
        return new WelcomeWebViewModel(welcomeUseCase, yLTangerine, application);
    }

    @Override
    public WelcomeWebViewModel get() {
        // Each call resolves all three providers and builds a new view model, because nothing is
        // cached here.
        return newInstance(this.welcomeUseCaseProvider.get(), this.tangerineProvider.get(), this.applicationProvider.get());
    }
}
