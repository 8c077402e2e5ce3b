/*
 * Assembles ButtonAppearanceMapper objects for Dagger from a background, a border and a text
 * appearance mapper, each reached through its own Provider. get resolves the three and newInstance
 * passes them to the constructor in that order.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ButtonAppearanceMapper_Factory implements Factory {
  public final Provider<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final Provider<BorderAppearanceMapper> borderMapperProvider;

  public final Provider<TextAppearanceMapper> textMapperProvider;

  public ButtonAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.textMapperProvider = textMapperProvider;
  }

  @Override
  public ButtonAppearanceMapper get() {
    // All three providers are resolved on every call, left to right, and a new mapper is
    // constructed, so two calls never share a ButtonAppearanceMapper.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), textMapperProvider.get());
  }

  public static ButtonAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider) {
    return new ButtonAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, textMapperProvider);
  }

  public static ButtonAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, TextAppearanceMapper textMapper) {
    return new ButtonAppearanceMapper(backgroundMapper, borderMapper, textMapper);
  }
}
