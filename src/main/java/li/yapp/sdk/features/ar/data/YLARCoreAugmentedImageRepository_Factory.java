/*
 * Supplies the repository, the second link after the remote data source. get takes a data source
 * from sourceProvider and hands it to newInstance, which constructs the repository, so each get
 * call builds a new repository around whatever instance the provider returns.
 */
package li.yapp.sdk.features.ar.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLARCoreAugmentedImageRepository_Factory implements Factory<YLARCoreAugmentedImageRepository> {
  public final Provider<YLARCoreAugmentedImageRemoteDataSource> sourceProvider;

  public YLARCoreAugmentedImageRepository_Factory(
      Provider<YLARCoreAugmentedImageRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public YLARCoreAugmentedImageRepository get() {
    // Whether the data source is shared between repositories depends only on sourceProvider, since
    // this call never caches.
    return newInstance(sourceProvider.get());
  }

  public static YLARCoreAugmentedImageRepository_Factory create(
      Provider<YLARCoreAugmentedImageRemoteDataSource> sourceProvider) {
    return new YLARCoreAugmentedImageRepository_Factory(sourceProvider);
  }

  public static YLARCoreAugmentedImageRepository newInstance(
      YLARCoreAugmentedImageRemoteDataSource source) {
    return new YLARCoreAugmentedImageRepository(source);
  }
}
