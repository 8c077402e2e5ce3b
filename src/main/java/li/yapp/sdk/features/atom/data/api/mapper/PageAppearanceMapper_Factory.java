/*
 * Creates PageAppearanceMapper objects with no dependencies; create returns the shared factory
 * from InstanceHolder, and get builds a new mapper through newInstance on every call.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class PageAppearanceMapper_Factory implements Factory {
  @Override
  public PageAppearanceMapper get() {
    return newInstance();
  }

  public static PageAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageAppearanceMapper newInstance() {
    return new PageAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final PageAppearanceMapper_Factory INSTANCE = new PageAppearanceMapper_Factory();
  }
}
