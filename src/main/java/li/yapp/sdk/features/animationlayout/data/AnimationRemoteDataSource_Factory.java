/*
 * Creates an AnimationRemoteDataSource around a YLService. get resolves the service from its
 * provider, and newInstance passes it to the constructor.
 */
package li.yapp.sdk.features.animationlayout.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class AnimationRemoteDataSource_Factory implements Factory<AnimationRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public AnimationRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AnimationRemoteDataSource get() {
    // A new data source is built on every call; the service is fetched each time rather than held.
    return newInstance(serviceProvider.get());
  }

  public static AnimationRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new AnimationRemoteDataSource_Factory(serviceProvider);
  }

  public static AnimationRemoteDataSource newInstance(YLService service) {
    return new AnimationRemoteDataSource(service);
  }
}
