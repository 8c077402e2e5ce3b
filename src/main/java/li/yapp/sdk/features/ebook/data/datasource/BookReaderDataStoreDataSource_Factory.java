package li.yapp.sdk.features.ebook.data.datasource;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

/**
 * Creates a BookReaderDataStoreDataSource over the local state DAO, resolving the DAO on each get.
 */
public final class BookReaderDataStoreDataSource_Factory implements e_2 {
    public final a_2<BookReaderLocalStateDao> daoProvider;

  public BookReaderDataStoreDataSource_Factory(a_2<BookReaderLocalStateDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public BookReaderDataStoreDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static BookReaderDataStoreDataSource_Factory create(
      a_2<BookReaderLocalStateDao> daoProvider) {
    return new BookReaderDataStoreDataSource_Factory(daoProvider);
  }

  /**
   * Direct construction from a DAO that is already available.
   */
  public static BookReaderDataStoreDataSource newInstance(BookReaderLocalStateDao dao) {
    return new BookReaderDataStoreDataSource(dao);
  }
}
