/*
 * Supplies BookReaderRepository instances built on a BookPreviewRemoteDataSource, the same
 * dependency type that BookPdfJsReaderRepository_Factory uses. get takes a data source from the
 * stored provider, and newInstance wraps it in a new repository.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;

public final class BookReaderRepository_Factory implements Factory {
  public final Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider;

  public BookReaderRepository_Factory(
      Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider) {
    this.previewRemoteDataSourceProvider = previewRemoteDataSourceProvider;
  }

  @Override
  public BookReaderRepository get() {
    // Calling get twice yields two distinct repository objects, because newInstance always invokes
    // the constructor.
    return newInstance(previewRemoteDataSourceProvider.get());
  }

  public static BookReaderRepository_Factory create(
      Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider) {
    return new BookReaderRepository_Factory(previewRemoteDataSourceProvider);
  }

  public static BookReaderRepository newInstance(
      BookPreviewRemoteDataSource previewRemoteDataSource) {
    return new BookReaderRepository(previewRemoteDataSource);
  }
}
