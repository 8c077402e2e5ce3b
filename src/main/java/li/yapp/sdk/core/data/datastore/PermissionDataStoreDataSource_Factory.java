/*
 * Creates PermissionDataStoreDataSource instances for Dagger. get() reads a Context from the held
 * provider and forwards it to newInstance, so each call constructs a fresh data source.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PermissionDataStoreDataSource_Factory implements Factory<PermissionDataStoreDataSource> {
  public final Provider<Context> contextProvider;

  public PermissionDataStoreDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionDataStoreDataSource get() {
    // The factory itself caches nothing, so each data source gets whatever Context the provider
    // returns at that call.
    return newInstance(contextProvider.get());
  }

  public static PermissionDataStoreDataSource_Factory create(Provider<Context> contextProvider) {
    return new PermissionDataStoreDataSource_Factory(contextProvider);
  }

  public static PermissionDataStoreDataSource newInstance(Context context) {
    return new PermissionDataStoreDataSource(context);
  }
}
