/*
 * Creates WebFormAutoCompleteSerializer objects for Dagger. Each get() takes a Context from the
 * held provider and passes it to newInstance, so every call builds a new serializer.
 */
package li.yapp.sdk.core.data.datastore;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebFormAutoCompleteSerializer_Factory implements Factory<WebFormAutoCompleteSerializer> {
  public final Provider<Context> contextProvider;

  public WebFormAutoCompleteSerializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebFormAutoCompleteSerializer get() {
    return newInstance(contextProvider.get());
  }

  public static WebFormAutoCompleteSerializer_Factory create(Provider<Context> contextProvider) {
    return new WebFormAutoCompleteSerializer_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, so a serializer can be built without any provider.
   */
  public static WebFormAutoCompleteSerializer newInstance(Context context) {
    return new WebFormAutoCompleteSerializer(context);
  }
}
