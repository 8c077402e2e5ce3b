/*
 * Builds BookDetailRepository objects for Dagger's dependency graph from a provider of
 * BookDetailRemoteDataSource. A factory is made through create, and each get call takes a data
 * source from that provider and passes it to newInstance, which calls the repository constructor.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource;

public final class BookDetailRepository_Factory implements Factory {
  public final Provider<BookDetailRemoteDataSource> remoteDataSourceProvider;

  public BookDetailRepository_Factory(
      Provider<BookDetailRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BookDetailRepository get() {
    // Each call builds a new repository. The data source is fetched again each time, so whether
    // repositories share one depends on how that provider is bound.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static BookDetailRepository_Factory create(
      Provider<BookDetailRemoteDataSource> remoteDataSourceProvider) {
    return new BookDetailRepository_Factory(remoteDataSourceProvider);
  }

  public static BookDetailRepository newInstance(BookDetailRemoteDataSource remoteDataSource) {
    return new BookDetailRepository(remoteDataSource);
  }
}
