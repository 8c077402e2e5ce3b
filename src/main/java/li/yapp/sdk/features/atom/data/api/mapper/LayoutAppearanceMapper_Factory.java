/*
 * Assembles LayoutAppearanceMapper objects for Dagger from the space, page, group, block and item
 * appearance mappers, each behind its own Provider. get resolves all five and newInstance passes
 * them to the constructor in that order. The factories for space, group, block and item appearance
 * in this package each take further appearance mappers, while the page appearance mapper takes
 * none.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LayoutAppearanceMapper_Factory implements Factory {
  public final Provider<SpaceAppearanceMapper> spaceMapperProvider;

  public final Provider<PageAppearanceMapper> pageMapperProvider;

  public final Provider<GroupAppearanceMapper> groupMapperProvider;

  public final Provider<BlockAppearanceMapper> blockMapperProvider;

  public final Provider<ItemAppearanceMapper> itemMapperProvider;

  public LayoutAppearanceMapper_Factory(Provider<SpaceAppearanceMapper> spaceMapperProvider,
      Provider<PageAppearanceMapper> pageMapperProvider,
      Provider<GroupAppearanceMapper> groupMapperProvider,
      Provider<BlockAppearanceMapper> blockMapperProvider,
      Provider<ItemAppearanceMapper> itemMapperProvider) {
    this.spaceMapperProvider = spaceMapperProvider;
    this.pageMapperProvider = pageMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.blockMapperProvider = blockMapperProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public LayoutAppearanceMapper get() {
    // Providers are queried left to right, space first and item last, and a new
    // LayoutAppearanceMapper is returned on every call.
    return newInstance(spaceMapperProvider.get(), pageMapperProvider.get(), groupMapperProvider.get(), blockMapperProvider.get(), itemMapperProvider.get());
  }

  public static LayoutAppearanceMapper_Factory create(
      Provider<SpaceAppearanceMapper> spaceMapperProvider,
      Provider<PageAppearanceMapper> pageMapperProvider,
      Provider<GroupAppearanceMapper> groupMapperProvider,
      Provider<BlockAppearanceMapper> blockMapperProvider,
      Provider<ItemAppearanceMapper> itemMapperProvider) {
    return new LayoutAppearanceMapper_Factory(spaceMapperProvider, pageMapperProvider, groupMapperProvider, blockMapperProvider, itemMapperProvider);
  }

  /**
   * Each parameter has a distinct type, so a reordered call fails to compile instead of wiring the
   * wrong mapper into a slot.
   */
  public static LayoutAppearanceMapper newInstance(SpaceAppearanceMapper spaceMapper,
      PageAppearanceMapper pageMapper, GroupAppearanceMapper groupMapper,
      BlockAppearanceMapper blockMapper, ItemAppearanceMapper itemMapper) {
    return new LayoutAppearanceMapper(spaceMapper, pageMapper, groupMapper, blockMapper, itemMapper);
  }
}
