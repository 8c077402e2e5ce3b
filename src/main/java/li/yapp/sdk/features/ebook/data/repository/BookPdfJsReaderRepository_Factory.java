/*
 * Supplies BookPdfJsReaderRepository instances built on a BookPreviewRemoteDataSource. create
 * wraps a provider of that data source in a factory. Each get call takes one data source from it
 * and passes it through newInstance to the repository constructor.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;

public final class BookPdfJsReaderRepository_Factory implements Factory {
  public final Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider;

  public BookPdfJsReaderRepository_Factory(
      Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider) {
    this.previewRemoteDataSourceProvider = previewRemoteDataSourceProvider;
  }

  @Override
  public BookPdfJsReaderRepository get() {
    // Builds a new repository on each call; any sharing of the data source comes only from how its
    // provider is bound.
    return newInstance(previewRemoteDataSourceProvider.get());
  }

  public static BookPdfJsReaderRepository_Factory create(
      Provider<BookPreviewRemoteDataSource> previewRemoteDataSourceProvider) {
    return new BookPdfJsReaderRepository_Factory(previewRemoteDataSourceProvider);
  }

  public static BookPdfJsReaderRepository newInstance(
      BookPreviewRemoteDataSource previewRemoteDataSource) {
    return new BookPdfJsReaderRepository(previewRemoteDataSource);
  }
}
