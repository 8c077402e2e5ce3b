/*
 * Builds MemberIdSyncRemoteDataSource objects for Dagger's Factory interface. The factory holds a
 * YLService provider, and each get() asks it for a service and passes that service to newInstance.
 */
package li.yapp.sdk.core.data.api;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class MemberIdSyncRemoteDataSource_Factory implements Factory<MemberIdSyncRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public MemberIdSyncRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MemberIdSyncRemoteDataSource get() {
    // newInstance calls the constructor, so every get() returns a new data source, never a shared
    // one.
    return newInstance(serviceProvider.get());
  }

  public static MemberIdSyncRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new MemberIdSyncRemoteDataSource_Factory(serviceProvider);
  }

  public static MemberIdSyncRemoteDataSource newInstance(YLService service) {
    return new MemberIdSyncRemoteDataSource(service);
  }
}
