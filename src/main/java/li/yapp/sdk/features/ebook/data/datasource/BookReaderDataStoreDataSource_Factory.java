/*
 * Supplies BookReaderDataStoreDataSource objects around a BookReaderLocalStateDao. Each get() asks
 * the stored DAO provider once and passes the result to the constructor, so whether data sources
 * share a DAO depends on that provider.
 */
package li.yapp.sdk.features.ebook.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

public final class BookReaderDataStoreDataSource_Factory implements Factory {
    public final Provider<BookReaderLocalStateDao> daoProvider;

  public BookReaderDataStoreDataSource_Factory(Provider<BookReaderLocalStateDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BookReaderDataStoreDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static BookReaderDataStoreDataSource_Factory create(
      Provider<BookReaderLocalStateDao> daoProvider) {
    return new BookReaderDataStoreDataSource_Factory(daoProvider);
  }

  /**
   * Builds from a DAO the caller already holds, bypassing the provider.
   */
  public static BookReaderDataStoreDataSource newInstance(BookReaderLocalStateDao dao) {
    return new BookReaderDataStoreDataSource(dao);
  }
}
