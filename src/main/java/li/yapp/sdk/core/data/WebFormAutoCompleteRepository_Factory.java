/*
 * Builds WebFormAutoCompleteRepository for Dagger from a Context provider and a
 * WebFormAutoCompleteDataStoreDataSource provider. create() only stores the providers; get()
 * resolves the context, then the data source, and newInstance() hands both to the constructor, so
 * each call returns a new repository.
 */
package li.yapp.sdk.core.data;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;

public final class WebFormAutoCompleteRepository_Factory implements Factory<WebFormAutoCompleteRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider;

  public WebFormAutoCompleteRepository_Factory(Provider<Context> contextProvider,
      Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
  }

  @Override
  public WebFormAutoCompleteRepository get() {
    // Which Context arrives depends on the Context binding in the graph; this factory passes it
    // through unchanged.
    return newInstance(contextProvider.get(), dataStoreDataSourceProvider.get());
  }

  public static WebFormAutoCompleteRepository_Factory create(Provider<Context> contextProvider,
      Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider) {
    return new WebFormAutoCompleteRepository_Factory(contextProvider, dataStoreDataSourceProvider);
  }

  public static WebFormAutoCompleteRepository newInstance(Context context,
      WebFormAutoCompleteDataStoreDataSource dataStoreDataSource) {
    return new WebFormAutoCompleteRepository(context, dataStoreDataSource);
  }
}
