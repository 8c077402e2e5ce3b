/*
 * Injects an OkHttpClient into YLPDFFragment: injectMembers takes one client from the provider on
 * each call and writes it to the fragment's field through injectOkHttpClient.
 */
package li.yapp.sdk.features.webview.presentation.view;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class YLPDFFragment_MembersInjector implements dagger.MembersInjector<YLPDFFragment> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public YLPDFFragment_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static dagger.MembersInjector<YLPDFFragment> create(Provider<OkHttpClient> okHttpClientProvider) {
    // Only stores the provider; no client is requested until injection.
    return new YLPDFFragment_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(YLPDFFragment instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(YLPDFFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
