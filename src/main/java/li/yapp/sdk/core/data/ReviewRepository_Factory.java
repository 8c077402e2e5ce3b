/*
 * Builds ReviewRepository for Dagger from ReviewDataStoreDataSource and ReviewRemoteDataSource
 * providers. create() keeps the two providers; get() resolves the DataStore source first, then the
 * remote one. newInstance() passes them to the constructor in that order and returns a new
 * repository per call.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;

public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  public final Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider;

  public final Provider<ReviewRemoteDataSource> remoteDataSourceProvider;

  public ReviewRepository_Factory(Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<ReviewRemoteDataSource> remoteDataSourceProvider) {
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ReviewRepository get() {
    // Both sources are looked up on every call; this factory caches neither the repository nor its
    // sources.
    return newInstance(dataStoreDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static ReviewRepository_Factory create(
      Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<ReviewRemoteDataSource> remoteDataSourceProvider) {
    return new ReviewRepository_Factory(dataStoreDataSourceProvider, remoteDataSourceProvider);
  }

  public static ReviewRepository newInstance(ReviewDataStoreDataSource dataStoreDataSource,
      ReviewRemoteDataSource remoteDataSource) {
    return new ReviewRepository(dataStoreDataSource, remoteDataSource);
  }
}
