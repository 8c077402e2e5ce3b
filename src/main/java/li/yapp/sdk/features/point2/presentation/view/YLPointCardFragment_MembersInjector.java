/*
 * Dagger members injector that fills the repository and cookieManager fields of a
 * YLPointCardFragment. injectMembers resolves each provider at call time, writing the repository
 * first and the cookie manager second. The static inject methods assign the fields directly, so
 * generated components can call them without an injector instance. Those fields must stay visible
 * to this package for the assignments to compile.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.webkit.CookieManager;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;

import dagger.MembersInjector;

public final class YLPointCardFragment_MembersInjector implements MembersInjector<YLPointCardFragment> {
    public final Provider<CookieManager> cookieManagerProvider;
    public final Provider<YLPointCardRepository> repositoryProvider;

    public YLPointCardFragment_MembersInjector(Provider<YLPointCardRepository> provider, Provider<CookieManager> provider2) {
        this.repositoryProvider = provider;
        this.cookieManagerProvider = provider2;
    }

    public void injectMembers(YLPointCardFragment yLPointCardFragment) {
        // Each injection pulls a fresh value from its provider, so the fragment gets whatever the
        // binding's scope yields at that moment.
        injectRepository(yLPointCardFragment, this.repositoryProvider.get());
        injectCookieManager(yLPointCardFragment, this.cookieManagerProvider.get());
    }

    public static MembersInjector<YLPointCardFragment> create(Provider<YLPointCardRepository> provider, Provider<CookieManager> provider2) {
        return new YLPointCardFragment_MembersInjector(provider, provider2);
    }

    public static void injectRepository(YLPointCardFragment yLPointCardFragment, YLPointCardRepository yLPointCardRepository) {
        yLPointCardFragment.repository = yLPointCardRepository;
    }

    public static void injectCookieManager(YLPointCardFragment yLPointCardFragment, CookieManager cookieManager) {
        yLPointCardFragment.cookieManager = cookieManager;
    }
}
