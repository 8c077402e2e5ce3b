/*
 * Builds LocationRepository for Dagger from providers of a FusedLocationProviderClient, used as
 * the location source, and a SettingsClient. create() only keeps the providers; get() resolves
 * them and newInstance() calls the constructor, so every get() returns a new repository holding
 * whatever client instances the bindings return.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  public final Provider<FusedLocationProviderClient> locationSourceProvider;

  /**
   * Google Play services SettingsClient, resolved on each get() call together with the location
   * source.
   */
  public final Provider<SettingsClient> dependencyProvider;

  public LocationRepository_Factory(Provider<FusedLocationProviderClient> locationSourceProvider,
      Provider<SettingsClient> dependencyProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LocationRepository get() {
    // Location source first, then the settings client, which is the constructor's order.
    return newInstance(locationSourceProvider.get(), dependencyProvider.get());
  }

  public static LocationRepository_Factory create(
      Provider<FusedLocationProviderClient> locationSourceProvider,
      Provider<SettingsClient> dependencyProvider) {
    return new LocationRepository_Factory(locationSourceProvider, dependencyProvider);
  }

  public static LocationRepository newInstance(FusedLocationProviderClient locationSource,
      SettingsClient dependency) {
    return new LocationRepository(locationSource, dependency);
  }
}
