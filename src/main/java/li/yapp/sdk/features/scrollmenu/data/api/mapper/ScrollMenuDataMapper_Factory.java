/*
 * Supplies ScrollMenuDataMapper instances to Dagger by passing the Context resolved from the
 * stored provider into the constructor. create stores the provider, get resolves it on each call,
 * and newInstance performs the construction.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScrollMenuDataMapper_Factory implements Factory<ScrollMenuDataMapper> {
  public final Provider<Context> contextProvider;

  public ScrollMenuDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScrollMenuDataMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ScrollMenuDataMapper_Factory create(Provider<Context> contextProvider) {
    return new ScrollMenuDataMapper_Factory(contextProvider);
  }

  /**
   * Constructs directly from a given Context, skipping the provider.
   */
  public static ScrollMenuDataMapper newInstance(Context context) {
    return new ScrollMenuDataMapper(context);
  }
}
