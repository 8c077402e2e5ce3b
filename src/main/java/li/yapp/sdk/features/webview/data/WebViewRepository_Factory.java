/*
 * Builds WebViewRepository instances for dependency injection: get() takes a YLService from the
 * held provider and passes it to newInstance, which calls the constructor. Nothing is cached here,
 * so each get() call returns a new repository.
 */
package li.yapp.sdk.features.webview.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class WebViewRepository_Factory implements Factory {
  public final Provider<YLService> ylServiceProvider;

  public WebViewRepository_Factory(Provider<YLService> ylServiceProvider) {
    this.ylServiceProvider = ylServiceProvider;
  }

  @Override
  public WebViewRepository get() {
    return newInstance(ylServiceProvider.get());
  }

  public static WebViewRepository_Factory create(Provider<YLService> ylServiceProvider) {
    return new WebViewRepository_Factory(ylServiceProvider);
  }

  /**
   * Static, so a caller that already holds a YLService can build a repository without a factory or
   * provider.
   */
  public static WebViewRepository newInstance(YLService ylService) {
    return new WebViewRepository(ylService);
  }
}
