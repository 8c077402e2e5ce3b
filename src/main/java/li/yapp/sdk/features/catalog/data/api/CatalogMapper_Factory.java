/*
 * Supplies CatalogMapper objects, which need no dependencies. create always returns the single
 * factory held in InstanceHolder, while get builds a new mapper on every call.
 */
package li.yapp.sdk.features.catalog.data.api;

import dagger.internal.Factory;

public final class CatalogMapper_Factory implements Factory {
  @Override
  public CatalogMapper get() {
    return newInstance();
  }

  public static CatalogMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogMapper newInstance() {
    return new CatalogMapper();
  }

  /**
   * The nested holder class creates the shared factory only when create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final CatalogMapper_Factory INSTANCE = new CatalogMapper_Factory();
  }
}
