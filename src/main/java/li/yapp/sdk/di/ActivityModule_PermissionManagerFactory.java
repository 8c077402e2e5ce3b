package li.yapp.sdk.di;

import app.analytics.g0_2;

import bl.a_2;

import dk.e_2;

import j5.v_2;

import li.yapp.sdk.core.presentation.PermissionManager;

/**
 * Builds a PermissionManager through ActivityModule, fetching the dependency on every get call.
 */
public final class ActivityModule_PermissionManagerFactory implements e_2 {
  public final ActivityModule module;

  public final a_2<v_2> dependencyProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module,
                                                 a_2<v_2> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PermissionManager get() {
    // A new dependency is fetched from dependencyProvider on each call, with no caching in this
    // class.
    return permissionManager(module, dependencyProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module,
      a_2<v_2> dependencyProvider) {
    return new ActivityModule_PermissionManagerFactory(module, dependencyProvider);
  }

  /**
   * Static entry point so the same creation path is usable without a factory instance.
   */
  public static PermissionManager permissionManager(ActivityModule instance,
      v_2 dependency) {
    PermissionManager manager = instance.permissionManager(dependency);
    // Every returned manager first passes through g0_2.o.
    g0_2.o(manager);
    return manager;
  }
}
