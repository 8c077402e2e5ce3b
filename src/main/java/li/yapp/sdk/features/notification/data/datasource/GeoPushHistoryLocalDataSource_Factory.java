/*
 * Supplies GeoPushHistoryLocalDataSource objects through a Dagger Factory, passing an Application
 * and a CoroutineDispatcher to the constructor through newInstance. get resolves both providers on
 * each call. The static create and newInstance work without a factory instance.
 */
package li.yapp.sdk.features.notification.data.datasource;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GeoPushHistoryLocalDataSource from an Application provider and a CoroutineDispatcher provider. Every call
 * to get gives a new data source.
 */
public final class GeoPushHistoryLocalDataSource_Factory implements Factory {
  public final Provider<Application> applicationProvider;

  /**
   * Named storeProvider but typed as a CoroutineDispatcher provider. Its value becomes the
   * constructor's second argument, also named store.
   */
  public final Provider<CoroutineDispatcher> storeProvider;

  public GeoPushHistoryLocalDataSource_Factory(Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> storeProvider) {
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GeoPushHistoryLocalDataSource get() {
    // The application provider is read first. If it throws, the dispatcher provider is never read
    // and no data source is built.
    return newInstance(applicationProvider.get(), storeProvider.get());
  }

  public static GeoPushHistoryLocalDataSource_Factory create(
      Provider<Application> applicationProvider, Provider<CoroutineDispatcher> storeProvider) {
    return new GeoPushHistoryLocalDataSource_Factory(applicationProvider, storeProvider);
  }

  public static GeoPushHistoryLocalDataSource newInstance(Application application,
      CoroutineDispatcher store) {
    return new GeoPushHistoryLocalDataSource(application, store);
  }
}
