package li.yapp.sdk.features.notification.data.datasource;

import android.app.Application;

import bl.a_2;

import dk.e_2;

import dispatch.z_2;

/**
 * Builds GeoPushHistoryLocalDataSource from an Application provider and a z_2 provider. Every call
 * to get gives a new data source.
 */
public final class GeoPushHistoryLocalDataSource_Factory implements e_2 {
  public final a_2<Application> applicationProvider;

  public final a_2<z_2> storeProvider;

  public GeoPushHistoryLocalDataSource_Factory(a_2<Application> applicationProvider,
      a_2<z_2> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GeoPushHistoryLocalDataSource get() {
    return newInstance(applicationProvider.get(), storeProvider.get());
  }

  public static GeoPushHistoryLocalDataSource_Factory create(
      a_2<Application> applicationProvider, a_2<z_2> storeProvider) {
    return new GeoPushHistoryLocalDataSource_Factory(applicationProvider, storeProvider);
  }

  /**
   * Calls the constructor directly. Parameter order must stay application, then store.
   */
  public static GeoPushHistoryLocalDataSource newInstance(Application application,
      z_2 store) {
    return new GeoPushHistoryLocalDataSource(application, store);
  }
}
