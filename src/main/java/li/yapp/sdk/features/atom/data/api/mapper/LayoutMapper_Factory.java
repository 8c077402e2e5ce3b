/*
 * Assembles LayoutMapper objects for Dagger from a LayoutAppearanceMapper and a BlockMapper from
 * the block subpackage; get resolves both providers and newInstance passes them to the
 * constructor. AtomPageRepository_Factory takes a LayoutMapper as its third dependency.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;

public final class LayoutMapper_Factory implements Factory {
  public final Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider;

  public final Provider<BlockMapper> blockMapperProvider;

  public LayoutMapper_Factory(Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider,
      Provider<BlockMapper> blockMapperProvider) {
    this.layoutAppearanceMapperProvider = layoutAppearanceMapperProvider;
    this.blockMapperProvider = blockMapperProvider;
  }

  @Override
  public LayoutMapper get() {
    // The appearance mapper is requested before the block mapper, and each call constructs a
    // separate LayoutMapper.
    return newInstance(layoutAppearanceMapperProvider.get(), blockMapperProvider.get());
  }

  public static LayoutMapper_Factory create(
      Provider<LayoutAppearanceMapper> layoutAppearanceMapperProvider,
      Provider<BlockMapper> blockMapperProvider) {
    return new LayoutMapper_Factory(layoutAppearanceMapperProvider, blockMapperProvider);
  }

  public static LayoutMapper newInstance(LayoutAppearanceMapper layoutAppearanceMapper,
      BlockMapper blockMapper) {
    return new LayoutMapper(layoutAppearanceMapper, blockMapper);
  }
}
