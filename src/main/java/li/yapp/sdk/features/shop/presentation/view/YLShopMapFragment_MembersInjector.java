/*
 * Fills a shop map fragment's permission manager and design settings use case fields from two
 * providers. injectMembers draws one value from each provider per call and hands them to the
 * static setters, which can also be called directly with ready instances. The fields are assigned
 * in place, so they must stay visible to this package.
 */
package li.yapp.sdk.features.shop.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;

import dagger.MembersInjector;

public final class YLShopMapFragment_MembersInjector implements MembersInjector<YLShopMapFragment> {
    public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;
    public final Provider<PermissionManager> permissionManagerProvider;

    /**
     * Parameter order is permission manager first, then design settings, and create follows the
     * same order, so swapping arguments would not compile only because the types differ.
     */
    public YLShopMapFragment_MembersInjector(Provider<PermissionManager> provider, Provider<GetApplicationDesignSettingsUseCase> provider2) {
        this.permissionManagerProvider = provider;
        this.designSettingsUseCaseProvider = provider2;
    }

    public static MembersInjector<YLShopMapFragment> create(Provider<PermissionManager> provider, Provider<GetApplicationDesignSettingsUseCase> provider2) {
        return new YLShopMapFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(YLShopMapFragment yLShopMapFragment) {
        // The permission manager is set before the design settings use case. Each get may return a
        // new or shared instance, depending on how the provider is scoped.
        injectPermissionManager(yLShopMapFragment, this.permissionManagerProvider.get());
        injectDesignSettingsUseCase(yLShopMapFragment, this.designSettingsUseCaseProvider.get());
    }

    public static void injectPermissionManager(YLShopMapFragment yLShopMapFragment, PermissionManager permissionManager) {
        yLShopMapFragment.permissionManager = permissionManager;
    }

    public static void injectDesignSettingsUseCase(YLShopMapFragment yLShopMapFragment, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
        yLShopMapFragment.designSettingsUseCase = getApplicationDesignSettingsUseCase;
    }
}
