/*
 * Supplies YLBigBangLocalDataSource objects for Dagger. The factory keeps a YLDefaultManager
 * provider, and each get() fetches a manager and passes it to newInstance to construct a new data
 * source.
 */
package li.yapp.sdk.core.data.datastore;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;

public final class YLBigBangLocalDataSource_Factory implements Factory<YLBigBangLocalDataSource> {
  public final Provider<YLDefaultManager> managerProvider;

  public YLBigBangLocalDataSource_Factory(Provider<YLDefaultManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public YLBigBangLocalDataSource get() {
    // The provider is asked again on every call, so whether two data sources share a manager
    // depends only on that provider.
    return newInstance(managerProvider.get());
  }

  public static YLBigBangLocalDataSource_Factory create(Provider<YLDefaultManager> managerProvider) {
    return new YLBigBangLocalDataSource_Factory(managerProvider);
  }

  public static YLBigBangLocalDataSource newInstance(YLDefaultManager manager) {
    return new YLBigBangLocalDataSource(manager);
  }
}
