package li.yapp.sdk.features.webview.domain;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.webview.data.WebViewRepository;

/**
 * Builds a new WebViewUseCase on every get(), asking the repository provider for its instance at
 * that moment; this factory caches nothing.
 */
public final class WebViewUseCase_Factory implements e_2 {
  public final a_2<WebViewRepository> repositoryProvider;

  public WebViewUseCase_Factory(a_2<WebViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewUseCase_Factory create(a_2<WebViewRepository> repositoryProvider) {
    return new WebViewUseCase_Factory(repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a WebViewRepository and need no provider.
   */
  public static WebViewUseCase newInstance(WebViewRepository repository) {
    return new WebViewUseCase(repository);
  }
}
