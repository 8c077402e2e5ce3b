/*
 * Supplies TitleButtonBlockMapper through Dagger's Factory. create hands back the one
 * InstanceHolder factory every time, while get and newInstance construct a fresh mapper on each
 * call with no arguments.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class TitleButtonBlockMapper_Factory implements Factory<TitleButtonBlockMapper> {
  @Override
  public TitleButtonBlockMapper get() {
    return newInstance();
  }

  public static TitleButtonBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleButtonBlockMapper newInstance() {
    return new TitleButtonBlockMapper();
  }

  public static final class InstanceHolder {
    public static final TitleButtonBlockMapper_Factory INSTANCE = new TitleButtonBlockMapper_Factory();
  }
}
