/*
 * Injector that holds one API service provider. injectMembers draws a value from it on each call
 * and passes that value to the static setter, which can also be called directly with an existing
 * service.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

import dagger.MembersInjector;

/**
 * Sets the API service field on a scroll weldetor fragment from its provider.
 */
public final class YLScrollWeldetorFragment_MembersInjector implements MembersInjector<YLScrollWeldetorFragment> {
    public final Provider<YLService> apiServiceProvider;

    public YLScrollWeldetorFragment_MembersInjector(Provider<YLService> provider) {
        this.apiServiceProvider = provider;
    }

    public static MembersInjector<YLScrollWeldetorFragment> create(Provider<YLService> provider) {
        return new YLScrollWeldetorFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(YLScrollWeldetorFragment yLScrollWeldetorFragment) {
        // Every call fetches from the provider again, so repeated injection may replace the field
        // with a different instance, depending on the provider's scope.
        injectApiService(yLScrollWeldetorFragment, this.apiServiceProvider.get());
    }

    public static void injectApiService(YLScrollWeldetorFragment yLScrollWeldetorFragment, YLService yLService) {
        yLScrollWeldetorFragment.apiService = yLService;
    }
}
