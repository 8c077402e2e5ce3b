/*
 * Factory for ProgressViewBuilder with no dependencies; create hands out one shared factory from
 * InstanceHolder, and each get or newInstance call returns a fresh builder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import dagger.internal.Factory;

public final class ProgressViewBuilder_Factory implements Factory<ProgressViewBuilder> {
  @Override
  public ProgressViewBuilder get() {
    return newInstance();
  }

  public static ProgressViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressViewBuilder newInstance() {
    return new ProgressViewBuilder();
  }

  public static final class InstanceHolder {
    public static final ProgressViewBuilder_Factory INSTANCE = new ProgressViewBuilder_Factory();
  }
}
