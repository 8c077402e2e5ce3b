package li.yapp.sdk.features.atom.data.api.mapper;

import bl.a_2;

import dk.e_2;

/**
 * The button mapper reuses the background, border and text mappers, the same kinds the block
 * mapper also takes.
 */
public final class ButtonAppearanceMapper_Factory implements e_2 {
  public final a_2<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final a_2<BorderAppearanceMapper> borderMapperProvider;

  public final a_2<TextAppearanceMapper> textMapperProvider;

  public ButtonAppearanceMapper_Factory(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.textMapperProvider = textMapperProvider;
  }

  @Override
  public ButtonAppearanceMapper get() {
    // Each call pulls all three sub-mappers from their providers and builds a new
    // ButtonAppearanceMapper.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), textMapperProvider.get());
  }

  public static ButtonAppearanceMapper_Factory create(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider) {
    return new ButtonAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, textMapperProvider);
  }

  public static ButtonAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, TextAppearanceMapper textMapper) {
    // The order (background, border, text) must follow the ButtonAppearanceMapper constructor.
    return new ButtonAppearanceMapper(backgroundMapper, borderMapper, textMapper);
  }
}
