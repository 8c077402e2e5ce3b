package li.yapp.sdk.features.webview.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.model.api.YLService;

/**
 * Builds a new WebViewRepository on every get(), taking a fresh YLService from the provider each
 * time; it caches no instance itself.
 */
public final class WebViewRepository_Factory implements e_2 {
  public final a_2<YLService> ylServiceProvider;

  public WebViewRepository_Factory(a_2<YLService> ylServiceProvider) {
    this.ylServiceProvider = ylServiceProvider;
  }

  @Override
  public WebViewRepository get() {
    return newInstance(ylServiceProvider.get());
  }

  public static WebViewRepository_Factory create(a_2<YLService> ylServiceProvider) {
    return new WebViewRepository_Factory(ylServiceProvider);
  }

  /**
   * Static so the repository can be built directly with a service already in hand, bypassing the
   * provider.
   */
  public static WebViewRepository newInstance(YLService ylService) {
    return new WebViewRepository(ylService);
  }
}
