/*
 * Assembles CheckinRepository from a CheckinRemoteDataSource and a CheckinMapper, each taken from
 * its own provider. get() fetches both and passes them, in constructor order, to newInstance.
 * create() is the static way to wire the two providers in.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;

public final class CheckinRepository_Factory implements Factory {
  public final Provider<CheckinRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CheckinMapper> mapperProvider;

  public CheckinRepository_Factory(Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckinRepository get() {
    // A new CheckinRepository is built on every call. Any sharing of the data source or mapper
    // comes only from how their providers are scoped.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckinRepository_Factory create(
      Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    return new CheckinRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static CheckinRepository newInstance(CheckinRemoteDataSource remoteDataSource,
      CheckinMapper mapper) {
    return new CheckinRepository(remoteDataSource, mapper);
  }
}
