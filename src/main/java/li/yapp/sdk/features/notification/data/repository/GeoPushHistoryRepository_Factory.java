/*
 * Builds GeoPushHistoryRepository objects for Dagger. Each get() call pulls a
 * GeoPushHistoryLocalDataSource from the held provider and passes it to the repository constructor
 * through newInstance.
 */
package li.yapp.sdk.features.notification.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;

public final class GeoPushHistoryRepository_Factory implements Factory<GeoPushHistoryRepository> {
  public final Provider<GeoPushHistoryLocalDataSource> localDataSourceProvider;

  public GeoPushHistoryRepository_Factory(
      Provider<GeoPushHistoryLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GeoPushHistoryRepository get() {
    // The data source is resolved only now, not when the factory is built, so every call yields a
    // fresh repository over whatever the provider returns at that moment.
    return newInstance(localDataSourceProvider.get());
  }

  public static GeoPushHistoryRepository_Factory create(
      Provider<GeoPushHistoryLocalDataSource> localDataSourceProvider) {
    return new GeoPushHistoryRepository_Factory(localDataSourceProvider);
  }

  public static GeoPushHistoryRepository newInstance(
      GeoPushHistoryLocalDataSource localDataSource) {
    return new GeoPushHistoryRepository(localDataSource);
  }
}
