/*
 * Builds YLBigBangRemoteDataSource objects for Dagger from a Context provider and a
 * YLDefaultManager provider. Each get() pulls one value from each and forwards them to
 * newInstance, which constructs a fresh data source per call.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;

public final class YLBigBangRemoteDataSource_Factory implements Factory<YLBigBangRemoteDataSource> {
  public final Provider<Context> contextProvider;

  public final Provider<YLDefaultManager> managerProvider;

  public YLBigBangRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<YLDefaultManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public YLBigBangRemoteDataSource get() {
    // The Context is obtained before the manager because arguments are evaluated left to right.
    // Their positions must line up with newInstance's parameters.
    return newInstance(contextProvider.get(), managerProvider.get());
  }

  public static YLBigBangRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<YLDefaultManager> managerProvider) {
    return new YLBigBangRemoteDataSource_Factory(contextProvider, managerProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the data source with no
   * providers.
   */
  public static YLBigBangRemoteDataSource newInstance(Context context, YLDefaultManager manager) {
    return new YLBigBangRemoteDataSource(context, manager);
  }
}
