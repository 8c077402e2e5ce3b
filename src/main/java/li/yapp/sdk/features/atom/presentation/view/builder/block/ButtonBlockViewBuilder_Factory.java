/*
 * Provides ButtonBlockViewBuilder objects without dependencies: every create call returns the same
 * factory from InstanceHolder, and get delegates to newInstance, which constructs a new builder
 * each time.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import dagger.internal.Factory;

public final class ButtonBlockViewBuilder_Factory implements Factory<ButtonBlockViewBuilder> {
  @Override
  public ButtonBlockViewBuilder get() {
    return newInstance();
  }

  public static ButtonBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonBlockViewBuilder newInstance() {
    return new ButtonBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final ButtonBlockViewBuilder_Factory INSTANCE = new ButtonBlockViewBuilder_Factory();
  }
}
