/*
 * Builds BasicPageBlueprintMapper objects for Dagger. create() only stores the map provider, and
 * each get() asks that provider for the map and passes it to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() fetches the map again and returns a new
 * mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class BasicPageBlueprintMapper_Factory implements Factory<BasicPageBlueprintMapper> {
  /**
   * Keys are AtomObject subclasses. The values are still providers when handed over, so this
   * factory never calls get() on them.
   */
  public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider;

  public BasicPageBlueprintMapper_Factory(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider) {
    this.blueprintMapsProvider = blueprintMapsProvider;
  }

  @Override
  public BasicPageBlueprintMapper get() {
    return newInstance(blueprintMapsProvider.get());
  }

  public static BasicPageBlueprintMapper_Factory create(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider) {
    return new BasicPageBlueprintMapper_Factory(blueprintMapsProvider);
  }

  /**
   * Builds the mapper directly from an existing map, without going through a provider.
   */
  public static BasicPageBlueprintMapper newInstance(
      Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> blueprintMaps) {
    return new BasicPageBlueprintMapper(blueprintMaps);
  }
}
