/*
 * Builds a YLFavoriteRemoteDataSource from a YLService and a Gson supplied through Dagger
 * providers. Each get() asks both providers again and constructs a new data source, so whether the
 * service and Gson are shared depends on the providers, not on this factory.
 */
package li.yapp.sdk.features.favorite.data;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLFavoriteRemoteDataSource_Factory implements Factory<YLFavoriteRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public final Provider<Gson> gsonProvider;

  public YLFavoriteRemoteDataSource_Factory(Provider<YLService> serviceProvider,
      Provider<Gson> gsonProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public YLFavoriteRemoteDataSource get() {
    // Arguments are evaluated left to right, so the service provider is consulted before the Gson
    // provider; a failure in the first stops the second.
    return newInstance(serviceProvider.get(), gsonProvider.get());
  }

  public static YLFavoriteRemoteDataSource_Factory create(Provider<YLService> serviceProvider,
      Provider<Gson> gsonProvider) {
    return new YLFavoriteRemoteDataSource_Factory(serviceProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the data source without going
   * through providers.
   */
  public static YLFavoriteRemoteDataSource newInstance(YLService service, Gson gson) {
    return new YLFavoriteRemoteDataSource(service, gson);
  }
}
