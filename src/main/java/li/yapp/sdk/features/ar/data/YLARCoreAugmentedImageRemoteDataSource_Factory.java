/*
 * Supplies the remote data source to the dependency graph. get asks the stored provider for a
 * YLService on each call and passes it to newInstance, which calls the constructor, so every get
 * returns a new data source. create and newInstance are the static ways in.
 */
package li.yapp.sdk.features.ar.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLARCoreAugmentedImageRemoteDataSource_Factory implements Factory<YLARCoreAugmentedImageRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLARCoreAugmentedImageRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLARCoreAugmentedImageRemoteDataSource get() {
    // The service is fetched at call time, not at factory construction, so scoping is decided by
    // whatever serviceProvider returns.
    return newInstance(serviceProvider.get());
  }

  public static YLARCoreAugmentedImageRemoteDataSource_Factory create(
      Provider<YLService> serviceProvider) {
    return new YLARCoreAugmentedImageRemoteDataSource_Factory(serviceProvider);
  }

  public static YLARCoreAugmentedImageRemoteDataSource newInstance(YLService service) {
    return new YLARCoreAugmentedImageRemoteDataSource(service);
  }
}
