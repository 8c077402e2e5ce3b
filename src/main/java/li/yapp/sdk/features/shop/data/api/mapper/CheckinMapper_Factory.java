/*
 * CheckinMapper needs no dependencies, so this factory holds no fields. create() returns the
 * single InstanceHolder.INSTANCE, and every get() constructs a fresh CheckinMapper through
 * newInstance.
 */
package li.yapp.sdk.features.shop.data.api.mapper;

import dagger.internal.Factory;

public final class CheckinMapper_Factory implements Factory {
  @Override
  public CheckinMapper get() {
    return newInstance();
  }

  public static CheckinMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckinMapper newInstance() {
    return new CheckinMapper();
  }

  public static final class InstanceHolder {
    public static final CheckinMapper_Factory INSTANCE = new CheckinMapper_Factory();
  }
}
