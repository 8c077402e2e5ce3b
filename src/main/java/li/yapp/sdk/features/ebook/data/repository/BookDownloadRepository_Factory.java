/*
 * Builds BookDownloadRepository objects from three providers: an Android Context, the system
 * DownloadManager and a Coil ImageLoader. The constructor only stores the providers. get resolves
 * them in that order and hands the values to newInstance, which passes them to the repository
 * constructor in the same order.
 */
package li.yapp.sdk.features.ebook.data.repository;

import android.app.DownloadManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import coil.ImageLoader;

public final class BookDownloadRepository_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Supplies the Coil ImageLoader, which goes to the repository as its third constructor argument
   * under the name helper.
   */
  public final Provider<ImageLoader> helperProvider;

  public BookDownloadRepository_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<ImageLoader> helperProvider) {
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BookDownloadRepository get() {
    // Each call resolves all three providers again and builds a new repository; this factory
    // caches nothing.
    return newInstance(contextProvider.get(), downloadManagerProvider.get(), helperProvider.get());
  }

  public static BookDownloadRepository_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<ImageLoader> helperProvider) {
    return new BookDownloadRepository_Factory(contextProvider, downloadManagerProvider, helperProvider);
  }

  public static BookDownloadRepository newInstance(Context context,
      DownloadManager downloadManager, ImageLoader helper) {
    return new BookDownloadRepository(context, downloadManager, helper);
  }
}
