package li.yapp.sdk.features.notification.data.datasource;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.config.YLDefaultManager;

import dispatch.z_2;

/**
 * Builds ReadNotificationLocalDataSource from YLDefaultManager and z_2 providers. Both are read on
 * every call to get.
 */
public final class ReadNotificationLocalDataSource_Factory implements e_2 {
  public final a_2<YLDefaultManager> defaultManagerProvider;

  public final a_2<z_2> storeProvider;

  public ReadNotificationLocalDataSource_Factory(
      a_2<YLDefaultManager> defaultManagerProvider,
      a_2<z_2> storeProvider) {
    this.defaultManagerProvider = defaultManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReadNotificationLocalDataSource get() {
    return newInstance(defaultManagerProvider.get(), storeProvider.get());
  }

  public static ReadNotificationLocalDataSource_Factory create(
      a_2<YLDefaultManager> defaultManagerProvider, a_2<z_2> storeProvider) {
    return new ReadNotificationLocalDataSource_Factory(defaultManagerProvider, storeProvider);
  }

  /**
   * Argument order follows the constructor: default manager first, then store.
   */
  public static ReadNotificationLocalDataSource newInstance(YLDefaultManager defaultManager,
      z_2 store) {
    return new ReadNotificationLocalDataSource(defaultManager, store);
  }
}
