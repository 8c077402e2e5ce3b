/*
 * Produces CheckinRemoteDataSource objects from a YLService provider. get() asks the provider for
 * a service on each call and hands it to the constructor through newInstance. create() builds the
 * factory around a given provider.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class CheckinRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public CheckinRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckinRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CheckinRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new CheckinRemoteDataSource_Factory(serviceProvider);
  }

  public static CheckinRemoteDataSource newInstance(YLService service) {
    return new CheckinRemoteDataSource(service);
  }
}
