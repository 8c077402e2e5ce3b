/*
 * Supplies WelcomeSettingsRepository to Dagger. It takes the one TabBarSettingsRepository
 * dependency from the injected provider and passes it to the constructor.
 */
package li.yapp.sdk.features.introduction.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.TabBarSettingsRepository;

public final class WelcomeSettingsRepository_Factory implements Factory<WelcomeSettingsRepository> {
    public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

    public WelcomeSettingsRepository_Factory(Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
        this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    }

    public static WelcomeSettingsRepository_Factory create(Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
        return new WelcomeSettingsRepository_Factory(tabBarSettingsRepositoryProvider);
    }

    /**
     * Lets callers build a repository directly from an existing TabBarSettingsRepository, without
     * a provider.
     */
    public static WelcomeSettingsRepository newInstance(TabBarSettingsRepository tabBarSettingsRepository) {
        return new WelcomeSettingsRepository(tabBarSettingsRepository);
    }

    @Override
    public WelcomeSettingsRepository get() {
        // Each get fetches the dependency again and constructs a new repository, because this
        // factory holds no cached instance.
        return newInstance(this.tabBarSettingsRepositoryProvider.get());
    }
}
