/*
 * Builds CatalogRepository objects from two providers, a remote data source and a mapper. get()
 * takes one value from each and passes both to newInstance, which constructs a new repository on
 * every call. create wraps the providers in a factory, and newInstance skips the providers when
 * the caller already holds both parts.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.catalog.data.api.CatalogMapper;

public final class CatalogRepository_Factory implements Factory {
  public final Provider<CatalogRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CatalogMapper> mapperProvider;

  public CatalogRepository_Factory(Provider<CatalogRemoteDataSource> remoteDataSourceProvider,
      Provider<CatalogMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CatalogRepository get() {
    // The providers are queried in the same order as the constructor parameters: data source
    // first, then mapper.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CatalogRepository_Factory create(
      Provider<CatalogRemoteDataSource> remoteDataSourceProvider,
      Provider<CatalogMapper> mapperProvider) {
    return new CatalogRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static CatalogRepository newInstance(CatalogRemoteDataSource remoteDataSource,
      CatalogMapper mapper) {
    return new CatalogRepository(remoteDataSource, mapper);
  }
}
