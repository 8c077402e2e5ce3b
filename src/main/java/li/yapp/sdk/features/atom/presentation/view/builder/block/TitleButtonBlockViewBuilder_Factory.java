/*
 * Gives Dagger TitleButtonBlockViewBuilder objects that need no inputs: create reuses the single
 * factory kept in InstanceHolder, and each get call goes through newInstance to build a separate
 * builder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import dagger.internal.Factory;

public final class TitleButtonBlockViewBuilder_Factory implements Factory<TitleButtonBlockViewBuilder> {
  @Override
  public TitleButtonBlockViewBuilder get() {
    return newInstance();
  }

  public static TitleButtonBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleButtonBlockViewBuilder newInstance() {
    return new TitleButtonBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final TitleButtonBlockViewBuilder_Factory INSTANCE = new TitleButtonBlockViewBuilder_Factory();
  }
}
