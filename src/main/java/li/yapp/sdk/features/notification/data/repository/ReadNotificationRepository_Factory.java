/*
 * Builds ReadNotificationRepository objects for Dagger: get() draws a
 * ReadNotificationLocalDataSource from the stored provider and passes it to newInstance, which
 * calls the repository constructor.
 */
package li.yapp.sdk.features.notification.data.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource;

public final class ReadNotificationRepository_Factory implements Factory<ReadNotificationRepository> {
  public final Provider<ReadNotificationLocalDataSource> localDataSourceProvider;

  public ReadNotificationRepository_Factory(
      Provider<ReadNotificationLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ReadNotificationRepository get() {
    // Each call constructs a new repository, so this method alone does not share one instance
    // between callers.
    return newInstance(localDataSourceProvider.get());
  }

  public static ReadNotificationRepository_Factory create(
      Provider<ReadNotificationLocalDataSource> localDataSourceProvider) {
    // Same as calling the constructor, offered as a static entry point that takes the same
    // provider.
    return new ReadNotificationRepository_Factory(localDataSourceProvider);
  }

  public static ReadNotificationRepository newInstance(
      ReadNotificationLocalDataSource localDataSource) {
    return new ReadNotificationRepository(localDataSource);
  }
}
