/*
 * Dagger factory that supplies YLPhotoRepository instances. Each get() call takes a
 * YLPhotoRemoteDataSource from sourceProvider and passes it to newInstance, which calls the
 * constructor. The data-source factory in the same package can act as that provider.
 */
package li.yapp.sdk.features.photo.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLPhotoRepository_Factory implements Factory {
  public final Provider<YLPhotoRemoteDataSource> sourceProvider;

  @Override
  public YLPhotoRepository get() {
    return newInstance(sourceProvider.get());
  }

  public YLPhotoRepository_Factory(Provider<YLPhotoRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static YLPhotoRepository_Factory create(
      Provider<YLPhotoRemoteDataSource> sourceProvider) {
    return new YLPhotoRepository_Factory(sourceProvider);
  }

  /**
   * Builds the repository without a provider; the caller supplies the data source directly.
   */
  public static YLPhotoRepository newInstance(YLPhotoRemoteDataSource source) {
    return new YLPhotoRepository(source);
  }
}
