/*
 * Supplies YLPhotoFrameRepository instances built over a YLPhotoFrameRemoteDataSource. It sits
 * between the data source factory, whose product it consumes, and the use case factory, which
 * consumes repositories. Each get asks the stored provider for a data source and passes it to
 * newInstance.
 */
package li.yapp.sdk.features.photoframe.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLPhotoFrameRepository_Factory implements Factory<YLPhotoFrameRepository> {
  public final Provider<YLPhotoFrameRemoteDataSource> remoteDataSourceProvider;

  public YLPhotoFrameRepository_Factory(
      Provider<YLPhotoFrameRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLPhotoFrameRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLPhotoFrameRepository_Factory create(
      Provider<YLPhotoFrameRemoteDataSource> remoteDataSourceProvider) {
    return new YLPhotoFrameRepository_Factory(remoteDataSourceProvider);
  }

  public static YLPhotoFrameRepository newInstance(YLPhotoFrameRemoteDataSource remoteDataSource) {
    return new YLPhotoFrameRepository(remoteDataSource);
  }
}
