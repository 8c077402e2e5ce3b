/*
 * Supplies GridBlockMapper objects through Dagger's Factory interface. The providers are fixed in
 * final fields when the factory is built, and the static create makes a fresh factory each time.
 * get resolves the map, Resources and CoroutineScope and passes them to newInstance, which calls
 * the GridBlockMapper constructor in that same order.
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
 * Same wiring as the other collection block factories: item mapper map, Resources and CoroutineScope,
 * fetched per get call.
 */
public final class GridBlockMapper_Factory implements Factory<GridBlockMapper> {
  /**
   * The map holds Providers of ItemViewBlueprintMapper keyed by Item subclass, so no item mapper
   * is built just by fetching it.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Source of the CoroutineScope given to each GridBlockMapper as its last argument.
   */
  public final Provider<CoroutineScope> dependencyProvider;

  public GridBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    this.mapsProvider = mapsProvider;
    this.resourcesProvider = resourcesProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public GridBlockMapper get() {
    return newInstance(mapsProvider.get(), resourcesProvider.get(), dependencyProvider.get());
  }

  public static GridBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    return new GridBlockMapper_Factory(mapsProvider, resourcesProvider, dependencyProvider);
  }

  /**
   * Needs no provider; the caller passes the concrete map, Resources and scope directly.
   */
  public static GridBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> maps, Resources resources,
      CoroutineScope dependency) {
    return new GridBlockMapper(maps, resources, dependency);
  }
}
