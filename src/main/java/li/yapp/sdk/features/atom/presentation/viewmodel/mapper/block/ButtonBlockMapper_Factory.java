/*
 * Supplies ButtonBlockMapper through Dagger's Factory. create always returns the single
 * InstanceHolder factory, while each get or newInstance call constructs a new mapper that has no
 * dependencies.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class ButtonBlockMapper_Factory implements Factory<ButtonBlockMapper> {
  @Override
  public ButtonBlockMapper get() {
    return newInstance();
  }

  public static ButtonBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonBlockMapper newInstance() {
    return new ButtonBlockMapper();
  }

  public static final class InstanceHolder {
    public static final ButtonBlockMapper_Factory INSTANCE = new ButtonBlockMapper_Factory();
  }
}
