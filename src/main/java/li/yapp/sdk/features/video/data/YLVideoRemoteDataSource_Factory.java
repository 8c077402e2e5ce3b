/*
 * Supplies YLVideoRemoteDataSource objects to the dependency graph. Each get() asks the held
 * YLService provider for a service and passes it to newInstance, so every call builds a new data
 * source. newInstance lets a caller that already holds a service skip the provider.
 */
package li.yapp.sdk.features.video.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLVideoRemoteDataSource_Factory implements Factory<YLVideoRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public YLVideoRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLVideoRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLVideoRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new YLVideoRemoteDataSource_Factory(serviceProvider);
  }

  public static YLVideoRemoteDataSource newInstance(YLService service) {
    return new YLVideoRemoteDataSource(service);
  }
}
