/*
 * Supplies HorizontalScrollBlockMapper objects through Dagger's Factory interface. The three
 * providers are held in final fields set by the constructor or by the static create, which
 * allocates a new factory on every call. get resolves them in the order map, Resources,
 * CoroutineScope and hands the results to newInstance, which constructs the mapper with that
 * argument order.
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
 * Builds HorizontalScrollBlockMapper with the item mapper map, Resources and CoroutineScope; each get
 * resolves all three providers again.
 */
public final class HorizontalScrollBlockMapper_Factory implements Factory<HorizontalScrollBlockMapper> {
  /**
   * Item mappers sit behind their own Providers keyed by Item subclass, so fetching this map
   * constructs none of them.
   */
  public final Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Provides the CoroutineScope passed as the mapper's third constructor argument.
   */
  public final Provider<CoroutineScope> dependencyProvider;

  public HorizontalScrollBlockMapper_Factory(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    this.mapsProvider = mapsProvider;
    this.resourcesProvider = resourcesProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public HorizontalScrollBlockMapper get() {
    return newInstance(mapsProvider.get(), resourcesProvider.get(), dependencyProvider.get());
  }

  public static HorizontalScrollBlockMapper_Factory create(
      Provider<Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>>> mapsProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> dependencyProvider) {
    return new HorizontalScrollBlockMapper_Factory(mapsProvider, resourcesProvider, dependencyProvider);
  }

  /**
   * Builds the mapper from values that are already resolved, with no provider involved; the order
   * of maps, resources and dependency must stay in step with the constructor.
   */
  public static HorizontalScrollBlockMapper newInstance(
      Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> maps, Resources resources,
      CoroutineScope dependency) {
    return new HorizontalScrollBlockMapper(maps, resources, dependency);
  }
}
