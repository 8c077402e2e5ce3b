/*
 * Builds NotificationRepository objects for Dagger from four providers: a Context, a
 * NotificationRemoteDataSource, a GeoPushHistoryLocalDataSource and a YLGeoFenceManager. The
 * constructor and create() only store the providers. get() asks each one for a value and hands the
 * four values, in that fixed order, to newInstance, which calls the repository constructor.
 */
package li.yapp.sdk.features.notification.data.repository;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationRemoteDataSource> remoteDataSourceProvider;

  public final Provider<GeoPushHistoryLocalDataSource> geoPushHistoryLocalDataSourceProvider;

  public final Provider<YLGeoFenceManager> geoFenceManagerProvider;

  public NotificationRepository_Factory(Provider<Context> contextProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<GeoPushHistoryLocalDataSource> geoPushHistoryLocalDataSourceProvider,
      Provider<YLGeoFenceManager> geoFenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.geoPushHistoryLocalDataSourceProvider = geoPushHistoryLocalDataSourceProvider;
    this.geoFenceManagerProvider = geoFenceManagerProvider;
  }

  @Override
  public NotificationRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // remote data source, geo-push history data source, geofence manager; if one of them throws,
    // the later ones are never asked and no repository is built.
    return newInstance(contextProvider.get(), remoteDataSourceProvider.get(), geoPushHistoryLocalDataSourceProvider.get(), geoFenceManagerProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<Context> contextProvider,
      Provider<NotificationRemoteDataSource> remoteDataSourceProvider,
      Provider<GeoPushHistoryLocalDataSource> geoPushHistoryLocalDataSourceProvider,
      Provider<YLGeoFenceManager> geoFenceManagerProvider) {
    return new NotificationRepository_Factory(contextProvider, remoteDataSourceProvider, geoPushHistoryLocalDataSourceProvider, geoFenceManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a repository without going through
   * providers; the parameter order matches the constructor call below.
   */
  public static NotificationRepository newInstance(Context context,
      NotificationRemoteDataSource remoteDataSource,
      GeoPushHistoryLocalDataSource geoPushHistoryLocalDataSource,
      YLGeoFenceManager geoFenceManager) {
    return new NotificationRepository(context, remoteDataSource, geoPushHistoryLocalDataSource, geoFenceManager);
  }
}
