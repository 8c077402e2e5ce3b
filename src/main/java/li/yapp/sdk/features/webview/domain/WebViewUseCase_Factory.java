/*
 * Builds WebViewUseCase instances for dependency injection: get() asks the held provider for a
 * WebViewRepository and passes it to newInstance, which runs the constructor. Nothing is stored
 * between calls, so every get() creates a new use case.
 */
package li.yapp.sdk.features.webview.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.webview.data.WebViewRepository;

public final class WebViewUseCase_Factory implements Factory {
  public final Provider<WebViewRepository> repositoryProvider;

  public WebViewUseCase_Factory(Provider<WebViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewUseCase_Factory create(Provider<WebViewRepository> repositoryProvider) {
    // Only wraps the provider; no repository is requested until get() runs.
    return new WebViewUseCase_Factory(repositoryProvider);
  }

  public static WebViewUseCase newInstance(WebViewRepository repository) {
    return new WebViewUseCase(repository);
  }
}
