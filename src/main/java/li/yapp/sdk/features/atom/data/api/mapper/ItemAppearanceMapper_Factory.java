package li.yapp.sdk.features.atom.data.api.mapper;

import bl.a_2;

import dk.e_2;

/**
 * The item mapper takes five sub-mappers. Note that its order (background, border, image, text,
 * disclosure) differs from the block mapper, which puts text before image.
 */
public final class ItemAppearanceMapper_Factory implements e_2 {
  public final a_2<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final a_2<BorderAppearanceMapper> borderMapperProvider;

  public final a_2<ImageAppearanceMapper> imageMapperProvider;

  public final a_2<TextAppearanceMapper> textMapperProvider;

  public final a_2<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider;

  public ItemAppearanceMapper_Factory(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<ImageAppearanceMapper> imageMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider,
      a_2<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.textMapperProvider = textMapperProvider;
    this.disclosureIndicatorMapperProvider = disclosureIndicatorMapperProvider;
  }

  @Override
  public ItemAppearanceMapper get() {
    // All five providers are called on every get(), in the same order as the constructor
    // parameters.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get(), imageMapperProvider.get(), textMapperProvider.get(), disclosureIndicatorMapperProvider.get());
  }

  public static ItemAppearanceMapper_Factory create(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider,
      a_2<ImageAppearanceMapper> imageMapperProvider,
      a_2<TextAppearanceMapper> textMapperProvider,
      a_2<DisclosureIndicatorAppearanceMapper> disclosureIndicatorMapperProvider) {
    return new ItemAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider, imageMapperProvider, textMapperProvider, disclosureIndicatorMapperProvider);
  }

  /**
   * The image mapper comes before the text mapper here, so keep this order in step with the
   * ItemAppearanceMapper constructor.
   */
  public static ItemAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper, ImageAppearanceMapper imageMapper,
      TextAppearanceMapper textMapper, DisclosureIndicatorAppearanceMapper disclosureIndicatorMapper) {
    return new ItemAppearanceMapper(backgroundMapper, borderMapper, imageMapper, textMapper, disclosureIndicatorMapper);
  }
}
