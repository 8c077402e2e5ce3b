package li.yapp.sdk.features.atom.data.api.mapper;

import bl.a_2;

import dk.e_2;

/**
 * BlockAppearanceMapper depends on five sub-mappers. The background, border and text mappers are
 * also needed by other appearance mappers, and each of those gets its own instance unless the
 * providers share one.
 */
public final class BlockAppearanceMapper_Factory implements e_2 {
  public final a_2<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final a_2<BorderAppearanceMapper> borderMapperProvider;

  public final a_2<TextAppearanceMapper> textMapperProvider;

  public final a_2<ButtonAppearanceMapper> buttonMapperProvider;

  public final a_2<ImageAppearanceMapper> imageMapperProvider;

  public BlockAppearanceMapper_Factory(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider,
      a_2<ButtonAppearanceMapper> buttonMapperProvider,
      a_2<ImageAppearanceMapper> imageMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.buttonMapperProvider = buttonMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public BlockAppearanceMapper get() {
    // All five providers are called on every get(), so each call builds a new block mapper and may
    // build new sub-mappers too.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), textMapperProvider.get(), buttonMapperProvider.get(), imageMapperProvider.get());
  }

  public static BlockAppearanceMapper_Factory create(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider,
      a_2<ButtonAppearanceMapper> buttonMapperProvider,
      a_2<ImageAppearanceMapper> imageMapperProvider) {
    return new BlockAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, textMapperProvider, buttonMapperProvider, imageMapperProvider);
  }

  /**
   * The parameter order must match the BlockAppearanceMapper constructor. Several parameters have
   * different types, so the compiler catches a swap, but only while the types stay distinct.
   */
  public static BlockAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, TextAppearanceMapper textMapper,
      ButtonAppearanceMapper buttonMapper, ImageAppearanceMapper imageMapper) {
    return new BlockAppearanceMapper(backgroundMapper, borderMapper, textMapper, buttonMapper, imageMapper);
  }
}
