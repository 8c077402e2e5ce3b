package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

/**
 * CoroutineScope-free mapper; the factory itself is a lazily created singleton, the mappers are not.
 */
public final class TitleBlockMapper_Factory implements Factory<TitleBlockMapper> {
  @Override
  public TitleBlockMapper get() {
    return newInstance();
  }

  public static TitleBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleBlockMapper newInstance() {
    return new TitleBlockMapper();
  }

  public static final class InstanceHolder {
    public static final TitleBlockMapper_Factory INSTANCE = new TitleBlockMapper_Factory();
  }
}
