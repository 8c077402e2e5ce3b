/*
 * Builds an AnimationLayoutRepository by constructor injection. get resolves one
 * AnimationRemoteDataSource and passes it to newInstance, which calls the repository constructor.
 */
package li.yapp.sdk.features.animationlayout.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnimationLayoutRepository_Factory implements Factory<AnimationLayoutRepository> {
  public final Provider<AnimationRemoteDataSource> remoteDataSourceProvider;

  public AnimationLayoutRepository_Factory(
      Provider<AnimationRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AnimationLayoutRepository get() {
    // Each call makes a new repository and asks the provider for a data source again.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static AnimationLayoutRepository_Factory create(
      Provider<AnimationRemoteDataSource> remoteDataSourceProvider) {
    return new AnimationLayoutRepository_Factory(remoteDataSourceProvider);
  }

  public static AnimationLayoutRepository newInstance(
      AnimationRemoteDataSource remoteDataSource) {
    // A constructor cannot return null, so no null check is needed here.
    return new AnimationLayoutRepository(remoteDataSource);
  }
}
