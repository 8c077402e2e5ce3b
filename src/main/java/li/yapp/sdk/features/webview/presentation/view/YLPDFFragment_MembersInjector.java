package li.yapp.sdk.features.webview.presentation.view;

import bl.a_2;

import fs.x_2;

/**
 * Sets the single HTTP client field on YLPDFFragment, taking a value from its provider at
 * injection time.
 */
public final class YLPDFFragment_MembersInjector implements tj.b_2<YLPDFFragment> {
  public final a_2<x_2> okHttpClientProvider;

  public YLPDFFragment_MembersInjector(a_2<x_2> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static tj.b_2<YLPDFFragment> create(a_2<x_2> okHttpClientProvider) {
    return new YLPDFFragment_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(YLPDFFragment instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Static setter used when a client is already in hand, without going through the provider.
   */
  public static void injectOkHttpClient(YLPDFFragment instance, x_2 okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
