/*
 * Resolves a PermissionManager by fetching the Fragment from sourceProvider and passing it to
 * FragmentModule.permissionManager, then checking the result for null.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.core.presentation.PermissionManager;

/**
 * Factory for PermissionManager, built from a Fragment. It takes a FragmentModule, so each
 * fragment's module gives its own factory.
 */
public final class FragmentModule_PermissionManagerFactory implements Factory<PermissionManager> {
  public final FragmentModule module;

  /**
   * Supplies the Fragment that the manager is built for; it is read on every get call and never
   * stored.
   */
  public final Provider<Fragment> sourceProvider;

  public FragmentModule_PermissionManagerFactory(FragmentModule module,
      Provider<Fragment> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, sourceProvider.get());
  }

  public static FragmentModule_PermissionManagerFactory create(FragmentModule module,
      Provider<Fragment> sourceProvider) {
    return new FragmentModule_PermissionManagerFactory(module, sourceProvider);
  }

  public static PermissionManager permissionManager(FragmentModule instance,
      Fragment source) {
    // A null manager from the module raises a NullPointerException on the next line rather than
    // reaching the caller.
    PermissionManager manager = instance.permissionManager(source);
    Preconditions.checkNotNull(manager);
    return manager;
  }
}
