/*
 * Builds YLAuthRepository objects for Dagger from three providers: remote data source, JSON mapper
 * and YLService. create() only stores them. get() resolves all three in that order and passes them
 * to newInstance, which passes them on to the constructor.
 */
package li.yapp.sdk.features.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.model.api.YLService;

public final class YLAuthRepository_Factory implements Factory<YLAuthRepository> {
  public final Provider<YLAuthRemoteDataSource> remoteDataSourceProvider;

  public final Provider<AuthJSONMapper> mapperProvider;

  public final Provider<YLService> serviceProvider;

  public YLAuthRepository_Factory(Provider<YLAuthRemoteDataSource> remoteDataSourceProvider,
      Provider<AuthJSONMapper> mapperProvider, Provider<YLService> serviceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLAuthRepository get() {
    // The providers are read left to right on every call, so each get() may receive freshly built
    // dependencies and returns a new repository.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get(), serviceProvider.get());
  }

  public static YLAuthRepository_Factory create(Provider<YLAuthRemoteDataSource> remoteDataSourceProvider,
      Provider<AuthJSONMapper> mapperProvider, Provider<YLService> serviceProvider) {
    return new YLAuthRepository_Factory(remoteDataSourceProvider, mapperProvider, serviceProvider);
  }

  /**
   * The argument order must match the constructor's remote data source, mapper and service order.
   */
  public static YLAuthRepository newInstance(YLAuthRemoteDataSource remoteDataSource,
      AuthJSONMapper mapper, YLService service) {
    return new YLAuthRepository(remoteDataSource, mapper, service);
  }
}
