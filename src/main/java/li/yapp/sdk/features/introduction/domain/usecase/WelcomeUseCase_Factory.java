package li.yapp.sdk.features.introduction.domain.usecase;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;

/**
 * Provider for WelcomeUseCase; each get builds a new instance from four injected dependencies.
 */
public final class WelcomeUseCase_Factory implements e_2<WelcomeUseCase> {
    public final a_2<BaseApplication> applicationProvider;
    public final a_2<YLDefaultManager> managerProvider;
    public final a_2<PermissionRepository> permissionRepositoryProvider;
    public final a_2<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

    /**
     * Parameter order here must match create and newInstance, since all four are positional.
     */
    public WelcomeUseCase_Factory(a_2<BaseApplication> applicationProvider, a_2<YLDefaultManager> managerProvider, a_2<PermissionRepository> permissionRepositoryProvider, a_2<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.managerProvider = managerProvider;
        this.permissionRepositoryProvider = permissionRepositoryProvider;
        this.welcomeSettingsRepositoryProvider = welcomeSettingsRepositoryProvider;
    }

    public static WelcomeUseCase_Factory create(a_2<BaseApplication> applicationProvider, a_2<YLDefaultManager> managerProvider, a_2<PermissionRepository> permissionRepositoryProvider, a_2<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
        return new WelcomeUseCase_Factory(applicationProvider, managerProvider, permissionRepositoryProvider, welcomeSettingsRepositoryProvider);
    }

    /**
     * Direct construction path; arguments go to the constructor in the same order.
     */
    public static WelcomeUseCase newInstance(BaseApplication baseApplication, YLDefaultManager yLDefaultManager, PermissionRepository permissionRepository, WelcomeSettingsRepository welcomeSettingsRepository) {
        return new WelcomeUseCase(baseApplication, yLDefaultManager, permissionRepository, welcomeSettingsRepository);
    }

    @Override
    public WelcomeUseCase get() {
        // Providers are resolved in declaration order on each call, so no dependency is cached
        // here.
        return newInstance(this.applicationProvider.get(), this.managerProvider.get(), this.permissionRepositoryProvider.get(), this.welcomeSettingsRepositoryProvider.get());
    }
}
