/*
 * Supplies NotificationRemoteDataSource objects through a Dagger Factory. Each get resolves the
 * YLService provider and passes the service to the constructor through newInstance, and create
 * builds the factory itself.
 */
package li.yapp.sdk.features.notification.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class NotificationRemoteDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public NotificationRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // Nothing is cached here, so each get yields a new data source, though several may share one
    // service if the provider returns the same one.
    return newInstance(serviceProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<YLService> serviceProvider) {
    return new NotificationRemoteDataSource_Factory(serviceProvider);
  }

  public static NotificationRemoteDataSource newInstance(YLService service) {
    return new NotificationRemoteDataSource(service);
  }
}
