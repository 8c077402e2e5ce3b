/*
 * Creates ImageAppearanceMapper objects without dependencies; create hands out the single factory
 * from InstanceHolder, and each get call constructs a new mapper via newInstance.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class ImageAppearanceMapper_Factory implements Factory {
  @Override
  public ImageAppearanceMapper get() {
    return newInstance();
  }

  public static ImageAppearanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageAppearanceMapper newInstance() {
    return new ImageAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final ImageAppearanceMapper_Factory INSTANCE = new ImageAppearanceMapper_Factory();
  }
}
