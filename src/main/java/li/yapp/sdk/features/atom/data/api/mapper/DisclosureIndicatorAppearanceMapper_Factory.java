/*
 * Creates DisclosureIndicatorAppearanceMapper objects, which take no dependencies; create returns
 * the one factory held by InstanceHolder, and get constructs a new mapper through newInstance on
 * every call.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class DisclosureIndicatorAppearanceMapper_Factory implements Factory {
  @Override
  public DisclosureIndicatorAppearanceMapper get() {
    return newInstance();
  }

  public static DisclosureIndicatorAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisclosureIndicatorAppearanceMapper newInstance() {
    return new DisclosureIndicatorAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final DisclosureIndicatorAppearanceMapper_Factory INSTANCE = new DisclosureIndicatorAppearanceMapper_Factory();
  }
}
