/*
 * Builds MainSpaceMapper objects for Dagger. create() wraps the map provider, and each get() reads
 * a fresh map from it and calls the constructor through newInstance. Because nothing is kept
 * between calls, two get() calls give two separate mappers.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class MainSpaceMapper_Factory implements Factory<MainSpaceMapper> {
  public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider;

  public MainSpaceMapper_Factory(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider) {
    this.blueprintMapsProvider = blueprintMapsProvider;
  }

  @Override
  public MainSpaceMapper get() {
    // The map is fetched at this point rather than in the constructor. It therefore reflects
    // whatever the provider returns at call time.
    return newInstance(blueprintMapsProvider.get());
  }

  public static MainSpaceMapper_Factory create(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider) {
    return new MainSpaceMapper_Factory(blueprintMapsProvider);
  }

  public static MainSpaceMapper newInstance(
      Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> blueprintMaps) {
    return new MainSpaceMapper(blueprintMaps);
  }
}
