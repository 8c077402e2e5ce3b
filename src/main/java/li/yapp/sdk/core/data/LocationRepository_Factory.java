package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import vd.l;

/**
 * Dagger factory for LocationRepository. It takes two dependencies, and each get() resolves both
 * again.
 */
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  public final Provider<vd.a_2> locationSourceProvider;

  public final Provider<l> dependencyProvider;

  public LocationRepository_Factory(Provider<vd.a_2> locationSourceProvider,
      Provider<l> dependencyProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LocationRepository get() {
    // Location source first, then l, which is the constructor's order.
    return newInstance(locationSourceProvider.get(), dependencyProvider.get());
  }

  public static LocationRepository_Factory create(
      Provider<vd.a_2> locationSourceProvider,
      Provider<l> dependencyProvider) {
    return new LocationRepository_Factory(locationSourceProvider, dependencyProvider);
  }

  /**
   * Builds the repository directly with caller-supplied dependencies and no provider lookup.
   */
  public static LocationRepository newInstance(vd.a_2 locationSource,
      l dependency) {
    return new LocationRepository(locationSource, dependency);
  }
}
