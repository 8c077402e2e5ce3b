/*
 * Creates YLShopRepository objects around a YLShopRemoteDataSource. get() asks the stored provider
 * for a data source on each call and forwards it to the constructor through newInstance. create()
 * wraps a given provider in a new factory.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLShopRepository_Factory implements Factory {
  public final Provider<YLShopRemoteDataSource> remoteDataSourceProvider;

  public YLShopRepository_Factory(Provider<YLShopRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLShopRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLShopRepository_Factory create(
      Provider<YLShopRemoteDataSource> remoteDataSourceProvider) {
    return new YLShopRepository_Factory(remoteDataSourceProvider);
  }

  public static YLShopRepository newInstance(YLShopRemoteDataSource remoteDataSource) {
    return new YLShopRepository(remoteDataSource);
  }
}
