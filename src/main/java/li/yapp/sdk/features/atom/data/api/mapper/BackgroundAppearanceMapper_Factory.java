/*
 * Creates BackgroundAppearanceMapper objects, which take no constructor arguments.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class BackgroundAppearanceMapper_Factory implements Factory {
  @Override
  public BackgroundAppearanceMapper get() {
    return newInstance();
  }

  public static BackgroundAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundAppearanceMapper newInstance() {
    return new BackgroundAppearanceMapper();
  }

  /**
   * The JVM initializes this nested class on its first use in create, so the shared factory is
   * built lazily and only once, with class-initialization thread safety.
   */
  public static final class InstanceHolder {
    public static final BackgroundAppearanceMapper_Factory INSTANCE = new BackgroundAppearanceMapper_Factory();
  }
}
