/*
 * Assembles BlockAppearanceMapper objects for Dagger from five appearance mappers: background,
 * border, text, button and image. Each is held behind its own Provider; get resolves all five and
 * newInstance passes them to the constructor positionally, so the argument order here is what ties
 * each mapper to its constructor slot.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BlockAppearanceMapper_Factory implements Factory {
  public final Provider<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final Provider<BorderAppearanceMapper> borderMapperProvider;

  public final Provider<TextAppearanceMapper> textMapperProvider;

  /**
   * ButtonAppearanceMapper_Factory in this package resolves its own background, border and text
   * providers, so obtaining a button mapper through that factory pulls those dependencies as well.
   */
  public final Provider<ButtonAppearanceMapper> buttonMapperProvider;

  public final Provider<ImageAppearanceMapper> imageMapperProvider;

  public BlockAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider,
      Provider<ButtonAppearanceMapper> buttonMapperProvider,
      Provider<ImageAppearanceMapper> imageMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.buttonMapperProvider = buttonMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public BlockAppearanceMapper get() {
    // Providers are queried left to right and nothing is cached between calls, so each get yields
    // a distinct BlockAppearanceMapper.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), textMapperProvider.get(), buttonMapperProvider.get(), imageMapperProvider.get());
  }

  public static BlockAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider,
      Provider<ButtonAppearanceMapper> buttonMapperProvider,
      Provider<ImageAppearanceMapper> imageMapperProvider) {
    return new BlockAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, textMapperProvider, buttonMapperProvider, imageMapperProvider);
  }

  public static BlockAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, TextAppearanceMapper textMapper,
      ButtonAppearanceMapper buttonMapper, ImageAppearanceMapper imageMapper) {
    return new BlockAppearanceMapper(backgroundMapper, borderMapper, textMapper, buttonMapper, imageMapper);
  }
}
