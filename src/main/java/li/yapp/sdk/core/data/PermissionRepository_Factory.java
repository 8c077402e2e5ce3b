/*
 * Builds PermissionRepository for Dagger from a single PermissionDataStoreDataSource provider.
 * get() resolves it and constructs a new repository on each call, while newInstance() lets callers
 * pass a data source directly.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;

public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  public final Provider<PermissionDataStoreDataSource> dataSourceProvider;

  public PermissionRepository_Factory(
      Provider<PermissionDataStoreDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PermissionRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static PermissionRepository_Factory create(
      Provider<PermissionDataStoreDataSource> dataSourceProvider) {
    return new PermissionRepository_Factory(dataSourceProvider);
  }

  public static PermissionRepository newInstance(PermissionDataStoreDataSource dataSource) {
    return new PermissionRepository(dataSource);
  }
}
