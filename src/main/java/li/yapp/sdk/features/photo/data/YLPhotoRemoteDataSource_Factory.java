/*
 * Dagger factory that supplies YLPhotoRemoteDataSource instances. Each get() call takes a
 * YLService from the provider and hands it to newInstance, which only calls the constructor. Code
 * that already holds a service can call newInstance directly and skip the provider.
 */
package li.yapp.sdk.features.photo.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLPhotoRemoteDataSource_Factory implements Factory {
  /**
   * Queried once on each get() call; whether it yields the same service each time depends on how
   * YLService is bound.
   */
  public final Provider<YLService> serviceProvider;

  @Override
  public YLPhotoRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public YLPhotoRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static YLPhotoRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLPhotoRemoteDataSource_Factory(serviceProvider);
  }

  public static YLPhotoRemoteDataSource newInstance(YLService service) {
    return new YLPhotoRemoteDataSource(service);
  }
}
