/*
 * Builds WebFormAutoCompleteDataStoreDataSource objects for Dagger from two providers, one for a
 * Context and one for a WebFormAutoCompleteSerializer. Each get() pulls one value from each
 * provider and passes them to newInstance, which constructs a new data source.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebFormAutoCompleteDataStoreDataSource_Factory implements Factory<WebFormAutoCompleteDataStoreDataSource> {
  public final Provider<Context> contextProvider;

  public final Provider<WebFormAutoCompleteSerializer> serializerProvider;

  public WebFormAutoCompleteDataStoreDataSource_Factory(Provider<Context> contextProvider,
      Provider<WebFormAutoCompleteSerializer> serializerProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public WebFormAutoCompleteDataStoreDataSource get() {
    // Java evaluates arguments left to right, so the Context is fetched before the serializer. The
    // order of the two values must match newInstance's parameter order.
    return newInstance(contextProvider.get(), serializerProvider.get());
  }

  public static WebFormAutoCompleteDataStoreDataSource_Factory create(
      Provider<Context> contextProvider, Provider<WebFormAutoCompleteSerializer> serializerProvider) {
    return new WebFormAutoCompleteDataStoreDataSource_Factory(contextProvider, serializerProvider);
  }

  /**
   * Static, so a caller that already has both objects can build the data source with no providers.
   */
  public static WebFormAutoCompleteDataStoreDataSource newInstance(Context context,
      WebFormAutoCompleteSerializer serializer) {
    return new WebFormAutoCompleteDataStoreDataSource(context, serializer);
  }
}
