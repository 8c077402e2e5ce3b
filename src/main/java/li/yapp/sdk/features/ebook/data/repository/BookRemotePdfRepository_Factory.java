package li.yapp.sdk.features.ebook.data.repository;

import android.content.Context;

import providers.Provider;

import factories.Factory;

import http.HttpClient;

/**
 * Builds a BookRemotePdfRepository from an HTTP client and a context. Note that the client comes
 * first here, unlike the other factories that put the context first.
 */
public final class BookRemotePdfRepository_Factory implements Factory {
  public final Provider<HttpClient> sourceProvider;

  public final Provider<Context> contextProvider;

  public BookRemotePdfRepository_Factory(Provider<HttpClient> sourceProvider,
      Provider<Context> contextProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookRemotePdfRepository get() {
    // Keep the client-then-context order; it mirrors the constructor signature.
    return newInstance(sourceProvider.get(), contextProvider.get());
  }

  public static BookRemotePdfRepository_Factory create(Provider<HttpClient> sourceProvider,
      Provider<Context> contextProvider) {
    return new BookRemotePdfRepository_Factory(sourceProvider, contextProvider);
  }

  public static BookRemotePdfRepository newInstance(HttpClient source, Context context) {
    return new BookRemotePdfRepository(source, context);
  }
}
