/*
 * Creates YLPhotoFrameRemoteDataSource objects, drawing a YLService from its provider each time
 * get runs. create only stores the provider without resolving it, and newInstance allows
 * construction from an already-resolved service.
 */
package li.yapp.sdk.features.photoframe.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLPhotoFrameRemoteDataSource_Factory implements Factory<YLPhotoFrameRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLPhotoFrameRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLPhotoFrameRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLPhotoFrameRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLPhotoFrameRemoteDataSource_Factory(serviceProvider);
  }

  public static YLPhotoFrameRemoteDataSource newInstance(YLService service) {
    return new YLPhotoFrameRemoteDataSource(service);
  }
}
