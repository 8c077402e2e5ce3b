package li.yapp.sdk.features.atom.data.api.mapper;

import bl.a_2;

import dk.e_2;

/**
 * The group mapper needs only the background and border mappers, with no text or image.
 */
public final class GroupAppearanceMapper_Factory implements e_2 {
  public final a_2<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final a_2<BorderAppearanceMapper> borderMapperProvider;

  public GroupAppearanceMapper_Factory(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
  }

  @Override
  public GroupAppearanceMapper get() {
    // Each call takes a fresh value from both providers and builds a new GroupAppearanceMapper.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get());
  }

  public static GroupAppearanceMapper_Factory create(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider,
      a_2<BorderAppearanceMapper> borderMapperProvider) {
    return new GroupAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider);
  }

  public static GroupAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper) {
    // Argument order is background, then border, matching the GroupAppearanceMapper constructor.
    return new GroupAppearanceMapper(backgroundMapper, borderMapper);
  }
}
