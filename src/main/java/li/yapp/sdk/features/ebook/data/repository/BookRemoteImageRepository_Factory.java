/*
 * Supplies BookRemoteImageRepository instances from a Context provider and a Coil ImageLoader
 * provider. get resolves the context first and the loader second, which matches the order of the
 * constructor parameters that newInstance passes on.
 */
package li.yapp.sdk.features.ebook.data.repository;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import coil.ImageLoader;

public final class BookRemoteImageRepository_Factory implements Factory {
  public final Provider<Context> contextProvider;

  /**
   * Holds the provider of the Coil ImageLoader; the field and parameter name helper refers to that
   * loader.
   */
  public final Provider<ImageLoader> helperProvider;

  public BookRemoteImageRepository_Factory(Provider<Context> contextProvider,
      Provider<ImageLoader> helperProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BookRemoteImageRepository get() {
    return newInstance(contextProvider.get(), helperProvider.get());
  }

  public static BookRemoteImageRepository_Factory create(Provider<Context> contextProvider,
      Provider<ImageLoader> helperProvider) {
    return new BookRemoteImageRepository_Factory(contextProvider, helperProvider);
  }

  public static BookRemoteImageRepository newInstance(Context context, ImageLoader helper) {
    return new BookRemoteImageRepository(context, helper);
  }
}
