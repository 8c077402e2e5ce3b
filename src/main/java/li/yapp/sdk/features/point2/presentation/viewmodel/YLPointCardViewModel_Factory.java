/*
 * Builds YLPointCardViewModel instances by combining three injected dependencies with a shop name
 * and two history-hiding flags that the caller supplies. Each dependency is fetched from its
 * Provider at call time. create only stores the providers, and nothing is resolved until get runs.
 * get then funnels into newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel;

import android.app.Application;
import android.webkit.CookieManager;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;

public final class YLPointCardViewModel_Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<YLPointCardRepository> repositoryProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public YLPointCardViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  /**
   * Calls each provider anew on every invocation, so whether two view models share a repository or
   * cookie manager depends on what the providers return, not on this class. The three caller
   * values pass through unchanged.
   */
  public YLPointCardViewModel get(String shopName, boolean hidesRegistrationHistory,
      boolean hidesPromotionHistory) {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), cookieManagerProvider.get(), shopName, hidesRegistrationHistory, hidesPromotionHistory);
  }

  public static YLPointCardViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new YLPointCardViewModel_Factory(applicationProvider, repositoryProvider, cookieManagerProvider);
  }

  /**
   * Static path that skips the providers entirely, for callers that already hold the dependencies;
   * the argument order matches the view model constructor.
   */
  public static YLPointCardViewModel newInstance(Application application,
      YLPointCardRepository repository, CookieManager cookieManager, String shopName,
      boolean hidesRegistrationHistory, boolean hidesPromotionHistory) {
    return new YLPointCardViewModel(application, repository, cookieManager, shopName, hidesRegistrationHistory, hidesPromotionHistory);
  }
}
