/*
 * Creates ActionMapper objects without dependencies; create always hands back the single
 * InstanceHolder factory, while get and newInstance construct a new mapper per call.
 */
package li.yapp.sdk.features.atom.data.api.mapper;

import dagger.internal.Factory;

public final class ActionMapper_Factory implements Factory {
  @Override
  public ActionMapper get() {
    return newInstance();
  }

  public static ActionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionMapper newInstance() {
    return new ActionMapper();
  }

  public static final class InstanceHolder {
    public static final ActionMapper_Factory INSTANCE = new ActionMapper_Factory();
  }
}
