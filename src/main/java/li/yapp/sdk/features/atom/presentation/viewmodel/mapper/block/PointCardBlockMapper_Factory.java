/*
 * Supplies PointCardBlockMapper through Dagger's Factory, with Resources as its only dependency.
 * The provider is stored when the factory is built and read on every get, and newInstance passes
 * that Resources into the mapper constructor. create makes a new factory per call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PointCardBlockMapper_Factory implements Factory<PointCardBlockMapper> {
  public final Provider<Resources> resourcesProvider;

  public PointCardBlockMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PointCardBlockMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static PointCardBlockMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new PointCardBlockMapper_Factory(resourcesProvider);
  }

  public static PointCardBlockMapper newInstance(Resources resources) {
    return new PointCardBlockMapper(resources);
  }
}
