/*
 * Adapts LocationManager_Factory to the LocationManager.Factory interface.
 * create(permissionManager, launcher) forwards both arguments to the delegate's get(), which adds
 * the repository from its provider and builds a new LocationManager.
 */
package li.yapp.sdk.core.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.InstanceFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

public final class LocationManager_Factory_Impl implements LocationManager.Factory {
  public final LocationManager_Factory delegateFactory;

  public LocationManager_Factory_Impl(LocationManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationManager create(PermissionManager permissionManager,
      SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> synchronousLauncher) {
    return delegateFactory.get(permissionManager, synchronousLauncher);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so every get() on the result
   * returns that same adapter. They differ only in the declared return type.
   */
  public static Provider<LocationManager.Factory> create(LocationManager_Factory delegateFactory) {
    return InstanceFactory.create(new LocationManager_Factory_Impl(delegateFactory));
  }

  public static Factory<LocationManager.Factory> createFactoryProvider(
      LocationManager_Factory delegateFactory) {
    return InstanceFactory.create(new LocationManager_Factory_Impl(delegateFactory));
  }
}
