/*
 * Supplies Form2Repository instances built from a YLService and a FromLayoutInfoMapper. Both
 * dependencies are fetched from their providers only when get() is called, and each call
 * constructs a new repository, so sharing of the service or mapper is decided by the providers.
 */
package li.yapp.sdk.features.form2.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.model.api.YLService;

public final class Form2Repository_Factory implements Factory<Form2Repository> {
  public final Provider<YLService> serviceProvider;

  public final Provider<FromLayoutInfoMapper> mapperProvider;

  public Form2Repository_Factory(Provider<YLService> serviceProvider,
      Provider<FromLayoutInfoMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Form2Repository get() {
    // Service is requested before the mapper; building the mapper may in turn resolve its many
    // dependencies, so this call can be comparatively heavy.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static Form2Repository_Factory create(Provider<YLService> serviceProvider,
      Provider<FromLayoutInfoMapper> mapperProvider) {
    return new Form2Repository_Factory(serviceProvider, mapperProvider);
  }

  /**
   * Direct construction path for callers holding resolved dependencies.
   */
  public static Form2Repository newInstance(YLService service, FromLayoutInfoMapper mapper) {
    return new Form2Repository(service, mapper);
  }
}
