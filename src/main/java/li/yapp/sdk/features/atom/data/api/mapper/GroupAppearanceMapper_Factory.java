/*
 * Assembles GroupAppearanceMapper objects for Dagger from a background and a border appearance
 * mapper, each supplied by its own Provider; get resolves both and newInstance passes them to the
 * constructor in that order.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupAppearanceMapper_Factory implements Factory {
  public final Provider<BackgroundAppearanceMapper> backgroundMapperProvider;

  public final Provider<BorderAppearanceMapper> borderMapperProvider;

  public GroupAppearanceMapper_Factory(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider) {
    this.backgroundMapperProvider = backgroundMapperProvider;
    this.borderMapperProvider = borderMapperProvider;
  }

  @Override
  public GroupAppearanceMapper get() {
    // The background provider is asked before the border provider, and a new GroupAppearanceMapper
    // is built on each call rather than reused.
    return newInstance(backgroundMapperProvider.get(), borderMapperProvider.get());
  }

  public static GroupAppearanceMapper_Factory create(
      Provider<BackgroundAppearanceMapper> backgroundMapperProvider,
      Provider<BorderAppearanceMapper> borderMapperProvider) {
    return new GroupAppearanceMapper_Factory(backgroundMapperProvider, borderMapperProvider);
  }

  public static GroupAppearanceMapper newInstance(BackgroundAppearanceMapper backgroundMapper,
      BorderAppearanceMapper borderMapper) {
    return new GroupAppearanceMapper(backgroundMapper, borderMapper);
  }
}
