/*
 * Builds ItemMapper instances for Dagger's object graph from four providers: the layout appearance
 * mapper, the accessory mapper, the action mapper and the atom remote data source. The graph calls
 * create once with the providers. Each later get call then pulls a value from every provider and
 * hands them to newInstance in constructor order, which calls the ItemMapper constructor directly.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;

public final class ItemMapper_Factory implements Factory<ItemMapper> {
  /**
   * Held for the factory's lifetime and read again on every get, so that provider's own scoping
   * decides whether mappers share a LayoutAppearanceMapper.
   */
  public final Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider;

  public final Provider<AccessoryMapper> accessoryMapperProvider;

  public final Provider<ActionMapper> actionMapperProvider;

  public final Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;

  public ItemMapper_Factory(Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider,
      Provider<AccessoryMapper> accessoryMapperProvider,
      Provider<ActionMapper> actionMapperProvider,
      Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider) {
    this.layoutAppearanceMapperProvider = layoutAppearanceMapperProvider;
    this.accessoryMapperProvider = accessoryMapperProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.atomDataRemoteDataSourceProvider = atomDataRemoteDataSourceProvider;
  }

  @Override
  public ItemMapper get() {
    // Each call builds a new ItemMapper, because nothing is cached in this factory.
    return newInstance(layoutAppearanceMapperProvider.get(), accessoryMapperProvider.get(), actionMapperProvider.get(), atomDataRemoteDataSourceProvider.get());
  }

  public static ItemMapper_Factory create(
      Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider,
      Provider<AccessoryMapper> accessoryMapperProvider,
      Provider<ActionMapper> actionMapperProvider,
      Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider) {
    return new ItemMapper_Factory(layoutAppearanceMapperProvider, accessoryMapperProvider, actionMapperProvider, atomDataRemoteDataSourceProvider);
  }

  /**
   * Static so that callers already holding the four dependencies can skip the providers entirely.
   */
  public static ItemMapper newInstance(LayoutAppearanceMapper layoutAppearanceMapper,
      AccessoryMapper accessoryMapper, ActionMapper actionMapper,
      AtomDataRemoteDataSource atomDataRemoteDataSource) {
    return new ItemMapper(layoutAppearanceMapper, accessoryMapper, actionMapper, atomDataRemoteDataSource);
  }
}
