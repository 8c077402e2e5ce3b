/*
 * Assembles SpaceAppearanceMapper objects for Dagger from a single BackgroundAppearanceMapper
 * obtained through a Provider; get resolves it and newInstance hands it to the constructor.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpaceAppearanceMapper_Factory implements Factory {
  public final Provider<BackgroundAppearanceMapper> backgroundMapperProvider;

  public SpaceAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
  }

  @Override
  public SpaceAppearanceMapper get() {
    // The provider is asked again each time, and a new SpaceAppearanceMapper is built around
    // whatever it returns.
    return newInstance(backgroundMapperProvider.get());
  }

  public static SpaceAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider) {
    return new SpaceAppearanceMapper_Factory(backgroundMapperProvider);
  }

  public static SpaceAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper) {
    return new SpaceAppearanceMapper(backgroundMapper);
  }
}
