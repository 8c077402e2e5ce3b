/*
 * Supplies BookReaderUseCase instances, which combine a Context with five repositories: reader,
 * remote PDF, remote image, download and local state. The factory stores one provider per
 * dependency. get resolves all six in constructor order, and newInstance forwards them unchanged.
 * The remote image and download repository factories also take Context and ImageLoader providers.
 * As a result, one get here can pull on the same kinds of dependency through more than one path.
 * The constructor and create take the providers in the same order in which newInstance takes the
 * resolved values.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;

public final class BookReaderUseCase_Factory implements Factory {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the repository built on BookPreviewRemoteDataSource when this is bound to
   * BookReaderRepository_Factory.
   */
  public final Provider<BookReaderRepository> readerRepositoryProvider;

  /**
   * Supplies the PDF repository that, through its own factory, pairs an OkHttpClient with a
   * Context.
   */
  public final Provider<BookRemotePdfRepository> remotePdfRepositoryProvider;

  public final Provider<BookRemoteImageRepository> remoteImageRepositoryProvider;

  /**
   * Supplies the download repository, which its factory builds from a Context, the DownloadManager
   * and an ImageLoader.
   */
  public final Provider<BookDownloadRepository> downloadRepositoryProvider;

  /**
   * Supplies the repository that keeps reader state through BookReaderDataStoreDataSource when
   * this is bound to BookReaderLocalStateRepository_Factory.
   */
  public final Provider<BookReaderLocalStateRepository> localStateRepositoryProvider;

  public BookReaderUseCase_Factory(Provider<Context> contextProvider,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookRemotePdfRepository> remotePdfRepositoryProvider,
      Provider<BookRemoteImageRepository> remoteImageRepositoryProvider,
      Provider<BookDownloadRepository> downloadRepositoryProvider,
      Provider<BookReaderLocalStateRepository> localStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.remotePdfRepositoryProvider = remotePdfRepositoryProvider;
    this.remoteImageRepositoryProvider = remoteImageRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.localStateRepositoryProvider = localStateRepositoryProvider;
  }

  @Override
  public BookReaderUseCase get() {
    // Java evaluates the arguments left to right. The order is therefore context, reader, remote
    // PDF, remote image, download, then local state. If one provider throws, the providers after
    // it are never called, and no use case is built.
    return newInstance(contextProvider.get(), readerRepositoryProvider.get(), remotePdfRepositoryProvider.get(), remoteImageRepositoryProvider.get(), downloadRepositoryProvider.get(), localStateRepositoryProvider.get());
  }

  public static BookReaderUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookRemotePdfRepository> remotePdfRepositoryProvider,
      Provider<BookRemoteImageRepository> remoteImageRepositoryProvider,
      Provider<BookDownloadRepository> downloadRepositoryProvider,
      Provider<BookReaderLocalStateRepository> localStateRepositoryProvider) {
    return new BookReaderUseCase_Factory(contextProvider, readerRepositoryProvider, remotePdfRepositoryProvider, remoteImageRepositoryProvider, downloadRepositoryProvider, localStateRepositoryProvider);
  }

  /**
   * Lets code that already holds all six dependencies build the use case directly, without going
   * through the providers.
   */
  public static BookReaderUseCase newInstance(Context context,
      BookReaderRepository readerRepository, BookRemotePdfRepository remotePdfRepository,
      BookRemoteImageRepository remoteImageRepository,
      BookDownloadRepository downloadRepository,
      BookReaderLocalStateRepository localStateRepository) {
    return new BookReaderUseCase(context, readerRepository, remotePdfRepository, remoteImageRepository, downloadRepository, localStateRepository);
  }
}
