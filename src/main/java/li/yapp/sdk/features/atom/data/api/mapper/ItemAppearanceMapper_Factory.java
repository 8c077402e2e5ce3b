/*
 * Assembles ItemAppearanceMapper objects for Dagger from five appearance mappers: background,
 * border, image, text and disclosure indicator. Each arrives through its own Provider; get
 * resolves all five and newInstance forwards them positionally to the constructor. The order
 * differs from BlockAppearanceMapper_Factory, which puts text before image.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ItemAppearanceMapper_Factory implements Factory {
  public final Provider<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final Provider<BorderAppearanceMapper> borderMapperProvider;

  public final Provider<ImageAppearanceMapper> imageMapperProvider;

  public final Provider<TextAppearanceMapper> textMapperProvider;

  /**
   * Among the factories in this package, only item appearance takes a disclosure indicator mapper.
   */
  public final Provider<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider;

  public ItemAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<ImageAppearanceMapper> imageMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider,
      Provider<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.disclosureIndicatorMapperProvider = disclosureIndicatorMapperProvider;
  }

  @Override
  public ItemAppearanceMapper get() {
    // Providers are resolved left to right, matching the constructor order background, border,
    // image, text, disclosure indicator; every call returns a new mapper.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), imageMapperProvider.get(), textMapperProvider.get(), disclosureIndicatorMapperProvider.get());
  }

  public static ItemAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider,
      Provider<ImageAppearanceMapper> imageMapperProvider,
      Provider<TextAppearanceMapper> textMapperProvider,
      Provider<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider) {
    return new ItemAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, imageMapperProvider, textMapperProvider, disclosureIndicatorMapperProvider);
  }

  /**
   * Swapping imageMapper and textMapper would not compile because their types differ, so the
   * parameter types guard the order.
   */
  public static ItemAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, ImageAppearanceMapper imageMapper,
      TextAppearanceMapper textMapper, DisclosureIndicatorAppearanceMapper disclosureIndicatorMapper) {
    return new ItemAppearanceMapper(backgroundMapper, borderMapper, imageMapper, textMapper, disclosureIndicatorMapper);
  }
}
