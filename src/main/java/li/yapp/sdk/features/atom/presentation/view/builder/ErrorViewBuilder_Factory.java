/*
 * Supplies ErrorViewBuilder instances: create always returns the single shared factory held by
 * InstanceHolder, while get builds a new builder on every call, since the builder takes no
 * dependencies.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import dagger.internal.Factory;

public final class ErrorViewBuilder_Factory implements Factory<ErrorViewBuilder> {
  @Override
  public ErrorViewBuilder get() {
    return newInstance();
  }

  public static ErrorViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorViewBuilder newInstance() {
    return new ErrorViewBuilder();
  }

  public static final class InstanceHolder {
    public static final ErrorViewBuilder_Factory INSTANCE = new ErrorViewBuilder_Factory();
  }
}
