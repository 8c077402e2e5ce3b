/*
 * Builds CustomDetailViewModel instances from a caller-supplied string plus a WebViewUseCase. The
 * use case is taken from the provider on each get call. The static create and newInstance methods
 * let wiring code build the factory or the view model directly.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.webview.domain.WebViewUseCase;

public final class CustomDetailViewModel_Factory {
    public final Provider<WebViewUseCase> useCaseProvider;

    public CustomDetailViewModel_Factory(Provider<WebViewUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static CustomDetailViewModel_Factory create(Provider<WebViewUseCase> provider) {
        return new CustomDetailViewModel_Factory(provider);
    }

    public static CustomDetailViewModel newInstance(String str, WebViewUseCase webViewUseCase) {
        return new CustomDetailViewModel(str, webViewUseCase);
    }

    public CustomDetailViewModel get(String str) {
        // A new view model is built on every call; only the string varies per call.
        return newInstance(str, this.useCaseProvider.get());
    }
}
