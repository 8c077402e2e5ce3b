/*
 * Builds MemberIdSyncRepository for Dagger from a remote data source provider and a
 * YLDefaultManager provider. create() only stores the providers; get() resolves both, the remote
 * source first, and newInstance() passes them to the constructor, giving a new repository per
 * call.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;

public final class MemberIdSyncRepository_Factory implements Factory<MemberIdSyncRepository> {
  public final Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public MemberIdSyncRepository_Factory(
      Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      Provider<YLDefaultManager> defaultManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.defaultManagerProvider = defaultManagerProvider;
  }

  @Override
  public MemberIdSyncRepository get() {
    // No lookup happens before this point, so an exception from either binding surfaces only when
    // a repository is first requested.
    return newInstance(remoteDataSourceProvider.get(), defaultManagerProvider.get());
  }

  public static MemberIdSyncRepository_Factory create(
      Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      Provider<YLDefaultManager> defaultManagerProvider) {
    return new MemberIdSyncRepository_Factory(remoteDataSourceProvider, defaultManagerProvider);
  }

  public static MemberIdSyncRepository newInstance(MemberIdSyncRemoteDataSource remoteDataSource,
      YLDefaultManager defaultManager) {
    return new MemberIdSyncRepository(remoteDataSource, defaultManager);
  }
}
