/*
 * Builds YLVideoRepository objects for the dependency graph. Each get() asks the stored provider
 * for a YLVideoRemoteDataSource and hands it to newInstance, so each call yields a new repository.
 * create() does the same as the constructor. newInstance lets code that already holds a data
 * source build a repository directly.
 */
package li.yapp.sdk.features.video.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLVideoRepository_Factory implements Factory<YLVideoRepository> {
  public final Provider<YLVideoRemoteDataSource> remoteDataSourceProvider;

  public YLVideoRepository_Factory(Provider<YLVideoRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLVideoRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLVideoRepository_Factory create(
      Provider<YLVideoRemoteDataSource> remoteDataSourceProvider) {
    return new YLVideoRepository_Factory(remoteDataSourceProvider);
  }

  public static YLVideoRepository newInstance(YLVideoRemoteDataSource remoteDataSource) {
    return new YLVideoRepository(remoteDataSource);
  }
}
