/*
 * Creates AccessoryMapper objects, which need no dependencies, so one shared factory from
 * InstanceHolder serves every create call; each get still constructs a new mapper.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class AccessoryMapper_Factory implements Factory {
  @Override
  public AccessoryMapper get() {
    return newInstance();
  }

  public static AccessoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessoryMapper newInstance() {
    return new AccessoryMapper();
  }

  public static final class InstanceHolder {
    public static final AccessoryMapper_Factory INSTANCE = new AccessoryMapper_Factory();
  }
}
