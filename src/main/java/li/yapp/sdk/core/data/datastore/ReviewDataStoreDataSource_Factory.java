/*
 * Supplies ReviewDataStoreDataSource objects for Dagger. Each get() takes a Context from the
 * stored provider and passes it to newInstance, which builds a new data source on every call.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewDataStoreDataSource_Factory implements Factory<ReviewDataStoreDataSource> {
  public final Provider<Context> contextProvider;

  public ReviewDataStoreDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewDataStoreDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static ReviewDataStoreDataSource_Factory create(Provider<Context> contextProvider) {
    return new ReviewDataStoreDataSource_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, so it can be called without going through a provider.
   */
  public static ReviewDataStoreDataSource newInstance(Context context) {
    return new ReviewDataStoreDataSource(context);
  }
}
