/*
 * Supplies ReviewRemoteDataSource objects through Dagger's Factory interface. On every get() it
 * pulls a YLService from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package li.yapp.sdk.core.data.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class ReviewRemoteDataSource_Factory implements Factory<ReviewRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public ReviewRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReviewRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ReviewRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new ReviewRemoteDataSource_Factory(serviceProvider);
  }

  /**
   * Static and takes the service directly, so a caller that already holds a YLService can build
   * the data source without a provider.
   */
  public static ReviewRemoteDataSource newInstance(YLService service) {
    return new ReviewRemoteDataSource(service);
  }
}
