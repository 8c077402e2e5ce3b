/*
 * Injector for the weldetor fragment with a single API service provider. injectMembers reads the
 * provider and hands the value to the static setter, which writes the fragment's field directly.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

import dagger.MembersInjector;

/**
 * Sets the API service field on a weldetor fragment from its provider.
 */
public final class YLWeldetorFragment_MembersInjector implements MembersInjector<YLWeldetorFragment> {
    public final Provider<YLService> apiServiceProvider;

    public YLWeldetorFragment_MembersInjector(Provider<YLService> provider) {
        this.apiServiceProvider = provider;
    }

    public static MembersInjector<YLWeldetorFragment> create(Provider<YLService> provider) {
        return new YLWeldetorFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(YLWeldetorFragment yLWeldetorFragment) {
        // The provider is read on each call rather than once at construction, so injecting twice
        // may assign a different service.
        injectApiService(yLWeldetorFragment, this.apiServiceProvider.get());
    }

    public static void injectApiService(YLWeldetorFragment yLWeldetorFragment, YLService yLService) {
        yLWeldetorFragment.apiService = yLService;
    }
}
