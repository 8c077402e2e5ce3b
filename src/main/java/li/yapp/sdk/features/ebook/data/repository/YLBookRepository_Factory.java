/*
 * Supplies YLBookRepository instances built on a BookRemoteDataSource. On each call, get resolves
 * a data source from the stored provider, and newInstance passes it to the repository constructor.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource;

public final class YLBookRepository_Factory implements Factory {
  public final Provider<BookRemoteDataSource> remoteDataSourceProvider;

  public YLBookRepository_Factory(Provider<BookRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLBookRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLBookRepository_Factory create(
      Provider<BookRemoteDataSource> remoteDataSourceProvider) {
    return new YLBookRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Takes a BookRemoteDataSource, not the BookDetailRemoteDataSource that
   * BookDetailRepository_Factory uses.
   */
  public static YLBookRepository newInstance(BookRemoteDataSource remoteDataSource) {
    return new YLBookRepository(remoteDataSource);
  }
}
