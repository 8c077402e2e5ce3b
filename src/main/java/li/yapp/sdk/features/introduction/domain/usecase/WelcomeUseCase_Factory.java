/*
 * Supplies WelcomeUseCase to Dagger from four injected providers: application, default manager,
 * permission repository and welcome settings repository. create only stores the providers. get
 * resolves all four and passes them to newInstance, which calls the constructor. No dependency is
 * looked up until get runs.
 */
package li.yapp.sdk.features.introduction.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;

public final class WelcomeUseCase_Factory implements Factory<WelcomeUseCase> {
    public final Provider<BaseApplication> applicationProvider;
    public final Provider<YLDefaultManager> managerProvider;
    public final Provider<PermissionRepository> permissionRepositoryProvider;
    public final Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

    /**
     * The providers are kept as given, and a null provider would only fail later, when get
     * dereferences it.
     */
    public WelcomeUseCase_Factory(Provider<BaseApplication> applicationProvider, Provider<YLDefaultManager> managerProvider, Provider<PermissionRepository> permissionRepositoryProvider, Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.managerProvider = managerProvider;
        this.permissionRepositoryProvider = permissionRepositoryProvider;
        this.welcomeSettingsRepositoryProvider = welcomeSettingsRepositoryProvider;
    }

    public static WelcomeUseCase_Factory create(Provider<BaseApplication> applicationProvider, Provider<YLDefaultManager> managerProvider, Provider<PermissionRepository> permissionRepositoryProvider, Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
        return new WelcomeUseCase_Factory(applicationProvider, managerProvider, permissionRepositoryProvider, welcomeSettingsRepositoryProvider);
    }

    /**
     * The argument order must match the WelcomeUseCase constructor: application, manager,
     * permission repository, settings repository.
     */
    public static WelcomeUseCase newInstance(BaseApplication baseApplication, YLDefaultManager yLDefaultManager, PermissionRepository permissionRepository, WelcomeSettingsRepository welcomeSettingsRepository) {
        return new WelcomeUseCase(baseApplication, yLDefaultManager, permissionRepository, welcomeSettingsRepository);
    }

    @Override
    public WelcomeUseCase get() {
        // The providers are queried left to right, in the constructor's order. Each get builds a
        // new use case, because this factory caches nothing.
        return newInstance(this.applicationProvider.get(), this.managerProvider.get(), this.permissionRepositoryProvider.get(), this.welcomeSettingsRepositoryProvider.get());
    }
}
