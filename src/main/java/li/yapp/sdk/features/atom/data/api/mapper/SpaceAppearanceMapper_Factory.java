package li.yapp.sdk.features.atom.data.api.mapper;

import bl.a_2;

import dk.e_2;

/**
 * The space mapper depends only on the background mapper.
 */
public final class SpaceAppearanceMapper_Factory implements e_2 {
  public final a_2<BackgroundAppearanceMapper> backgroundMapperProvider;

  public SpaceAppearanceMapper_Factory(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
  }

  @Override
  public SpaceAppearanceMapper get() {
    // Asks the background provider on every call and wraps the result in a new
    // SpaceAppearanceMapper.
    return newInstance(backgroundMapperProvider.get());
  }

  public static SpaceAppearanceMapper_Factory create(
      a_2<BackgroundAppearanceMapper> backgroundMapperProvider) {
    return new SpaceAppearanceMapper_Factory(backgroundMapperProvider);
  }

  public static SpaceAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper) {
    return new SpaceAppearanceMapper(backgroundMapper);
  }
}
