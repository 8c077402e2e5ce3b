/*
 * Builds TitleBlockViewBuilder objects, which need no constructor arguments; create returns the
 * one InstanceHolder factory instead of allocating, and every get produces a new builder via
 * newInstance.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import dagger.internal.Factory;

public final class TitleBlockViewBuilder_Factory implements Factory<TitleBlockViewBuilder> {
  @Override
  public TitleBlockViewBuilder get() {
    return newInstance();
  }

  public static TitleBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleBlockViewBuilder newInstance() {
    return new TitleBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final TitleBlockViewBuilder_Factory INSTANCE = new TitleBlockViewBuilder_Factory();
  }
}
