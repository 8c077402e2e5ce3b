/*
 * Builds HealthCareViewModel instances that need an id known only at call time. The application
 * and use case come from injected providers on each call. The class does not implement Dagger's
 * Factory, because get needs the id argument.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

public final class HealthCareViewModel_Factory {
    public final Provider<BaseApplication> applicationProvider;
    public final Provider<HealthCareUseCase> useCaseProvider;

    public HealthCareViewModel_Factory(Provider<BaseApplication> applicationProvider, Provider<HealthCareUseCase> useCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static HealthCareViewModel_Factory create(Provider<BaseApplication> applicationProvider, Provider<HealthCareUseCase> useCaseProvider) {
        return new HealthCareViewModel_Factory(applicationProvider, useCaseProvider);
    }

    /**
     * Arguments are passed to the constructor in this order: id, application, use case.
     */
    public static HealthCareViewModel newInstance(String id, BaseApplication baseApplication, HealthCareUseCase healthCareUseCase) {
        return new HealthCareViewModel(id, baseApplication, healthCareUseCase);
    }

    /**
     * Each call asks both providers again, and this class keeps no instance of its own.
     */
    public HealthCareViewModel get(String id) {
        return newInstance(id, this.applicationProvider.get(), this.useCaseProvider.get());
    }
}
