/*
 * Fills the two injected fields of an AtomFragment that already exists: its permission manager and
 * its map from blueprint class to builder provider. injectMembers reads each provider once and
 * writes the values through the two static setters, which assign the fragment's fields directly,
 * so those fields must be visible from this package. The fragment receives a map of providers
 * rather than built builders, so a builder is created only when it is looked up.
 */
package li.yapp.sdk.features.atom.presentation.view;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

import dagger.MembersInjector;

public final class AtomFragment_MembersInjector implements MembersInjector<AtomFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>>
      buildersProvider;

  public AtomFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.buildersProvider = buildersProvider;
  }

  public static MembersInjector<AtomFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    return new AtomFragment_MembersInjector(permissionManagerProvider, buildersProvider);
  }

  @Override
  public void injectMembers(AtomFragment instance) {
    // The permission manager is set before the builder map, but each setter only assigns a field,
    // so the order does not change the result.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectBuilders(instance, buildersProvider.get());
  }

  public static void injectPermissionManager(AtomFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectBuilders(AtomFragment instance,
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    instance.builders = builders;
  }
}
