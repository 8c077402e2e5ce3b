/*
 * Supplies CarouselBlockMapper objects through Dagger's Factory interface. The three providers are
 * stored when the factory is built, either directly or through the static create, which makes a
 * new factory on each call. get reads the mapper map, Resources and CoroutineScope in that order
 * and passes them to newInstance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a CarouselBlockMapper from the item mapper map, Resources and CoroutineScope; all three are
 * resolved again on every get.
 */
public final class CarouselBlockMapper_Factory implements Factory<CarouselBlockMapper> {
  /**
   * Values are Providers of ItemViewBlueprintMapper keyed by Item subclass, so reading the map
   * constructs no item mapper.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Supplies the CoroutineScope that becomes the mapper's third constructor argument.
   */
  public final Provider<CoroutineScope> dependencyProvider;

  public CarouselBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    this.mapsProvider = mapsProvider;
    this.resourcesProvider = resourcesProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CarouselBlockMapper get() {
    return newInstance(mapsProvider.get(), resourcesProvider.get(), dependencyProvider.get());
  }

  public static CarouselBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    return new CarouselBlockMapper_Factory(mapsProvider, resourcesProvider, dependencyProvider);
  }

  /**
   * Works from values that are already resolved, so a mapper can be built without any provider;
   * the argument order follows the CarouselBlockMapper constructor.
   */
  public static CarouselBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> maps, Resources resources,
      CoroutineScope dependency) {
    return new CarouselBlockMapper(maps, resources, dependency);
  }
}
