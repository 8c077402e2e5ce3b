/*
 * Creates BorderAppearanceMapper objects with no dependencies; create returns one shared factory
 * from InstanceHolder, and get delegates to newInstance for a new mapper each time.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class BorderAppearanceMapper_Factory implements Factory {
  @Override
  public BorderAppearanceMapper get() {
    return newInstance();
  }

  public static BorderAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BorderAppearanceMapper newInstance() {
    return new BorderAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final BorderAppearanceMapper_Factory INSTANCE = new BorderAppearanceMapper_Factory();
  }
}
