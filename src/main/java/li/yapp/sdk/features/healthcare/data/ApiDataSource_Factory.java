/*
 * Supplies ApiDataSource objects. Each get() takes a YLService from the held provider and passes
 * it to the constructor through newInstance, while create only wraps the provider.
 */
package li.yapp.sdk.features.healthcare.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class ApiDataSource_Factory implements Factory {
  public final Provider<YLService> serviceProvider;

  public ApiDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ApiDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new ApiDataSource_Factory(serviceProvider);
  }

  public static ApiDataSource newInstance(YLService service) {
    return new ApiDataSource(service);
  }
}
