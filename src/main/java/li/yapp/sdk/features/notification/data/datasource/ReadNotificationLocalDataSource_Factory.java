/*
 * Supplies ReadNotificationLocalDataSource objects through a Dagger Factory. get reads the
 * YLDefaultManager and CoroutineDispatcher providers in that order and passes both to newInstance,
 * which calls the constructor.
 */
package li.yapp.sdk.features.notification.data.datasource;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds ReadNotificationLocalDataSource from YLDefaultManager and CoroutineDispatcher providers. Both are read on
 * every call to get.
 */
public final class ReadNotificationLocalDataSource_Factory implements Factory {
  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<CoroutineDispatcher> storeProvider;

  public ReadNotificationLocalDataSource_Factory(
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<CoroutineDispatcher> storeProvider) {
    this.defaultManagerProvider = defaultManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReadNotificationLocalDataSource get() {
    // If defaultManagerProvider throws, storeProvider is not read, because Java evaluates
    // arguments left to right.
    return newInstance(defaultManagerProvider.get(), storeProvider.get());
  }

  public static ReadNotificationLocalDataSource_Factory create(
      Provider<YLDefaultManager> defaultManagerProvider, Provider<CoroutineDispatcher> storeProvider) {
    return new ReadNotificationLocalDataSource_Factory(defaultManagerProvider, storeProvider);
  }

  /**
   * Lets callers build the data source from values they already hold, bypassing the providers. No
   * null checks are made on either argument.
   */
  public static ReadNotificationLocalDataSource newInstance(YLDefaultManager defaultManager,
      CoroutineDispatcher store) {
    return new ReadNotificationLocalDataSource(defaultManager, store);
  }
}
