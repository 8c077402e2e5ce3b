/*
 * Builds YLBigBangRepository for Dagger from three providers: a Context, a local data source and a
 * remote data source. create() only stores them; get() resolves the three in that order and
 * newInstance() passes them to the constructor, so each call returns a new repository built from
 * new lookups.
 */
package li.yapp.sdk.core.data;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource;
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource;

public final class YLBigBangRepository_Factory implements Factory<YLBigBangRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<YLBigBangLocalDataSource> localDataSourceProvider;

  public final Provider<YLBigBangRemoteDataSource> remoteDataSourceProvider;

  public YLBigBangRepository_Factory(Provider<Context> contextProvider,
      Provider<YLBigBangLocalDataSource> localDataSourceProvider,
      Provider<YLBigBangRemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLBigBangRepository get() {
    // Context is resolved before both data sources; if any lookup throws, no repository is built
    // and the exception reaches the caller.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static YLBigBangRepository_Factory create(Provider<Context> contextProvider,
      Provider<YLBigBangLocalDataSource> localDataSourceProvider,
      Provider<YLBigBangRemoteDataSource> remoteDataSourceProvider) {
    return new YLBigBangRepository_Factory(contextProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Static entry point for building the repository from ready values without going through
   * providers.
   */
  public static YLBigBangRepository newInstance(Context context,
      YLBigBangLocalDataSource localDataSource, YLBigBangRemoteDataSource remoteDataSource) {
    return new YLBigBangRepository(context, localDataSource, remoteDataSource);
  }
}
