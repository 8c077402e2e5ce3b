/*
 * Supplies BookReaderLocalStateRepository instances backed by a BookReaderDataStoreDataSource. The
 * factory keeps a provider of that data source. get asks it for a value, and newInstance passes
 * the value straight into the repository constructor.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource;

public final class BookReaderLocalStateRepository_Factory implements Factory {
  public final Provider<BookReaderDataStoreDataSource> dataStoreDataSourceProvider;

  public BookReaderLocalStateRepository_Factory(
      Provider<BookReaderDataStoreDataSource> dataStoreDataSourceProvider) {
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
  }

  @Override
  public BookReaderLocalStateRepository get() {
    return newInstance(dataStoreDataSourceProvider.get());
  }

  public static BookReaderLocalStateRepository_Factory create(
      Provider<BookReaderDataStoreDataSource> dataStoreDataSourceProvider) {
    return new BookReaderLocalStateRepository_Factory(dataStoreDataSourceProvider);
  }

  /**
   * Being static, this lets code that already holds a data source build the repository without
   * going through a provider.
   */
  public static BookReaderLocalStateRepository newInstance(
      BookReaderDataStoreDataSource dataStoreDataSource) {
    return new BookReaderLocalStateRepository(dataStoreDataSource);
  }
}
