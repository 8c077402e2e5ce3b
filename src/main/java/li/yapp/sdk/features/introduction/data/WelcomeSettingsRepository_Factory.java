package li.yapp.sdk.features.introduction.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.core.data.TabBarSettingsRepository;

/**
 * Provider for WelcomeSettingsRepository; a new repository is built on every get call.
 */
public final class WelcomeSettingsRepository_Factory implements e_2<WelcomeSettingsRepository> {
    public final a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

    public WelcomeSettingsRepository_Factory(a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
        this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    }

    public static WelcomeSettingsRepository_Factory create(a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
        return new WelcomeSettingsRepository_Factory(tabBarSettingsRepositoryProvider);
    }

    /**
     * Direct construction path that bypasses the provider.
     */
    public static WelcomeSettingsRepository newInstance(TabBarSettingsRepository tabBarSettingsRepository) {
        return new WelcomeSettingsRepository(tabBarSettingsRepository);
    }

    @Override
    public WelcomeSettingsRepository get() {
        // The tab bar repository is resolved at call time rather than at construction.
        return newInstance(this.tabBarSettingsRepositoryProvider.get());
    }
}
