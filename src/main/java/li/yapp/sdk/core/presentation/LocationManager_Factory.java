/*
 * Builds LocationManager when part of its input is only known at the call site. The repository
 * comes from an injected provider, while the PermissionManager and the synchronous activity-result
 * launcher are passed to get(). It does not implement Dagger's Factory, since its get() takes
 * arguments. LocationManager_Factory_Impl adapts it to LocationManager.Factory.
 */
package li.yapp.sdk.core.presentation;

import javax.inject.Provider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

public final class LocationManager_Factory {
  public final Provider<LocationRepository> repositoryProvider;

  public LocationManager_Factory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public LocationManager get(PermissionManager permissionManager,
      SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> synchronousLauncher) {
    // Only the repository is resolved here, and the other two arguments are used as given.
    return newInstance(repositoryProvider.get(), permissionManager, synchronousLauncher);
  }

  public static LocationManager_Factory create(
      Provider<LocationRepository> repositoryProvider) {
    return new LocationManager_Factory(repositoryProvider);
  }

  public static LocationManager newInstance(LocationRepository repository,
      PermissionManager permissionManager,
      SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> synchronousLauncher) {
    return new LocationManager(repository, permissionManager, synchronousLauncher);
  }
}
