/*
 * Supplies YLGeoFenceManager through one shared factory whose get() builds a new manager on each
 * call.
 */
package li.yapp.sdk.config;

import dagger.internal.Factory;

public final class YLGeoFenceManager_Factory implements Factory<YLGeoFenceManager> {
  @Override
  public YLGeoFenceManager get() {
    return newInstance();
  }

  public static YLGeoFenceManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YLGeoFenceManager newInstance() {
    return new YLGeoFenceManager();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final YLGeoFenceManager_Factory INSTANCE = new YLGeoFenceManager_Factory();
  }
}
