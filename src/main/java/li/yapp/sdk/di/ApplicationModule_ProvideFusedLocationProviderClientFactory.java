/*
 * A Dagger factory yielding a Google Play services location client. get takes a Context from the
 * provider on each call and hands it to the static provideFusedLocationProviderClient method,
 * which delegates to ApplicationModule and rejects a null result. create is equivalent to the
 * constructor, and the static method can be called directly with a Context.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a com.google.android.gms.location.FusedLocationProviderClient from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory {
  public final ApplicationModule module;

  /**
   * Queried on every get call. The factory does not keep the Context it returns.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module,
                                                                     Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.google.android.gms.location.FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static com.google.android.gms.location.FusedLocationProviderClient provideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    // No caching happens here: each call goes through to the module, and the result is only
    // checked for null before it is returned.
    com.google.android.gms.location.FusedLocationProviderClient client = instance.provideFusedLocationProviderClient(context);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
