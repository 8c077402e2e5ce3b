/*
 * Supplies YLFavoriteRepository instances built on a YLFavoriteRemoteDataSource resolved through a
 * provider. A new repository is created per get() call, while the data source's lifetime is
 * decided by the provider passed to create.
 */
package li.yapp.sdk.features.favorite.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLFavoriteRepository_Factory implements Factory<YLFavoriteRepository> {
  public final Provider<YLFavoriteRemoteDataSource> remoteDataSourceProvider;

  public YLFavoriteRepository_Factory(
      Provider<YLFavoriteRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLFavoriteRepository get() {
    // The provider is read at request time, not at construction, so a data source is only obtained
    // when a repository is actually needed.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLFavoriteRepository_Factory create(
      Provider<YLFavoriteRemoteDataSource> remoteDataSourceProvider) {
    return new YLFavoriteRepository_Factory(remoteDataSourceProvider);
  }

  public static YLFavoriteRepository newInstance(YLFavoriteRemoteDataSource remoteDataSource) {
    return new YLFavoriteRepository(remoteDataSource);
  }
}
