/*
 * Creates TextAppearanceMapper objects, which need no dependencies; create returns one shared
 * factory held by InstanceHolder, and get constructs a new mapper via newInstance on each call.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class TextAppearanceMapper_Factory implements Factory {
  @Override
  public TextAppearanceMapper get() {
    return newInstance();
  }

  public static TextAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextAppearanceMapper newInstance() {
    return new TextAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final TextAppearanceMapper_Factory INSTANCE = new TextAppearanceMapper_Factory();
  }
}
