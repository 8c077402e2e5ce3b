/*
 * Builds AuthJSONMapper objects for Dagger. Each get() takes a Context from the stored provider
 * and calls the constructor with it through newInstance.
 */
package li.yapp.sdk.features.auth.data.api.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthJSONMapper_Factory implements Factory<AuthJSONMapper> {
  public final Provider<Context> contextProvider;

  public AuthJSONMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthJSONMapper get() {
    return newInstance(contextProvider.get());
  }

  public static AuthJSONMapper_Factory create(Provider<Context> contextProvider) {
    return new AuthJSONMapper_Factory(contextProvider);
  }

  /**
   * This builds a mapper directly from a Context, without a provider.
   */
  public static AuthJSONMapper newInstance(Context context) {
    return new AuthJSONMapper(context);
  }
}
