/*
 * Supplies UnknownBlockMapper through Dagger's Factory, with Resources as its only input. get
 * reads the Resources provider anew on each call and passes the result through newInstance to the
 * mapper constructor. The static create returns a new factory rather than a shared one.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnknownBlockMapper_Factory implements Factory<UnknownBlockMapper> {
  public final Provider<Resources> resourcesProvider;

  public UnknownBlockMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UnknownBlockMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static UnknownBlockMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new UnknownBlockMapper_Factory(resourcesProvider);
  }

  public static UnknownBlockMapper newInstance(Resources resources) {
    return new UnknownBlockMapper(resources);
  }
}
