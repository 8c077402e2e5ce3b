/*
 * A Dagger factory that produces a PermissionManager by passing a FragmentActivity from its
 * provider to ActivityModule.permissionManager. get pulls an activity from the provider on every
 * call and delegates to the static permissionManager method. That method can also be used directly
 * when an activity is already at hand, and create is equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.core.presentation.PermissionManager;

public final class ActivityModule_PermissionManagerFactory implements Factory {
  public final ActivityModule module;

  public final Provider<FragmentActivity> dependencyProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module,
                                                 Provider<FragmentActivity> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, dependencyProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module,
      Provider<FragmentActivity> dependencyProvider) {
    return new ActivityModule_PermissionManagerFactory(module, dependencyProvider);
  }

  public static PermissionManager permissionManager(ActivityModule instance,
      FragmentActivity dependency) {
    // A null from the module is rejected by Dagger's check with a NullPointerException instead of
    // being handed to the caller.
    PermissionManager manager = instance.permissionManager(dependency);
    // Every returned manager first passes through Preconditions.checkNotNullFromProvides.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
