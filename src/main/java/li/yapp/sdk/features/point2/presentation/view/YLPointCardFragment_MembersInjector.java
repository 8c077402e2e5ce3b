package li.yapp.sdk.features.point2.presentation.view;

import android.webkit.CookieManager;

import bl.a_2;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;

import tj.b_2;

/**
 * Sets the fragment's repository and cookie manager fields from their providers.
 */
public final class YLPointCardFragment_MembersInjector implements b_2<YLPointCardFragment> {
    public final a_2<CookieManager> cookieManagerProvider;
    public final a_2<YLPointCardRepository> repositoryProvider;

    public YLPointCardFragment_MembersInjector(a_2<YLPointCardRepository> provider, a_2<CookieManager> provider2) {
        this.repositoryProvider = provider;
        this.cookieManagerProvider = provider2;
    }

    public void injectMembers(YLPointCardFragment yLPointCardFragment) {
        // Repository is set before the cookie manager; each value comes fresh from its provider
        // per call.
        injectRepository(yLPointCardFragment, this.repositoryProvider.get());
        injectCookieManager(yLPointCardFragment, this.cookieManagerProvider.get());
    }

    public static b_2<YLPointCardFragment> create(a_2<YLPointCardRepository> provider, a_2<CookieManager> provider2) {
        return new YLPointCardFragment_MembersInjector(provider, provider2);
    }

    public static void injectRepository(YLPointCardFragment yLPointCardFragment, YLPointCardRepository yLPointCardRepository) {
        yLPointCardFragment.repository = yLPointCardRepository;
    }

    public static void injectCookieManager(YLPointCardFragment yLPointCardFragment, CookieManager cookieManager) {
        yLPointCardFragment.cookieManager = cookieManager;
    }
}
