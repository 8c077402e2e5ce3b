/*
 * Factory with no dependencies for PointCardBlockViewBuilder. create returns the shared instance
 * in InstanceHolder, while get and newInstance each construct a separate builder, so no builder is
 * reused.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import dagger.internal.Factory;

public final class PointCardBlockViewBuilder_Factory implements Factory<PointCardBlockViewBuilder> {
  @Override
  public PointCardBlockViewBuilder get() {
    return newInstance();
  }

  public static PointCardBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PointCardBlockViewBuilder newInstance() {
    return new PointCardBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final PointCardBlockViewBuilder_Factory INSTANCE = new PointCardBlockViewBuilder_Factory();
  }
}
