/*
 * Supplies BookRemotePdfRepository instances from an OkHttpClient provider and a Context provider.
 * get resolves the client and then the context, and passes them in that order through newInstance
 * to the constructor.
 */
package li.yapp.sdk.features.ebook.data.repository;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class BookRemotePdfRepository_Factory implements Factory {
  /**
   * Provides the OkHttpClient that the repository receives as its first constructor argument,
   * under the name source.
   */
  public final Provider<OkHttpClient> sourceProvider;

  public final Provider<Context> contextProvider;

  public BookRemotePdfRepository_Factory(Provider<OkHttpClient> sourceProvider,
      Provider<Context> contextProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookRemotePdfRepository get() {
    return newInstance(sourceProvider.get(), contextProvider.get());
  }

  public static BookRemotePdfRepository_Factory create(Provider<OkHttpClient> sourceProvider,
      Provider<Context> contextProvider) {
    return new BookRemotePdfRepository_Factory(sourceProvider, contextProvider);
  }

  /**
   * The client comes first and the context second. Because the two provider types differ, passing
   * them in swapped order to create would not compile.
   */
  public static BookRemotePdfRepository newInstance(OkHttpClient source, Context context) {
    return new BookRemotePdfRepository(source, context);
  }
}
