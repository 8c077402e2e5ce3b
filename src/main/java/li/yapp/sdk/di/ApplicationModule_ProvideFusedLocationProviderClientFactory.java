package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.content.Context;

import bl.a_2;

import dk.e_2;

/**
 * Builds a vd.a_2 from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module,
                                                                     a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public vd.a_2 get() {
    // contextProvider is queried on every call, and this class keeps no instance.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(
      ApplicationModule module, a_2<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  /**
   * Static form shared with get, usable without a factory instance.
   */
  public static vd.a_2 provideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    vd.a_2 client = instance.provideFusedLocationProviderClient(context);
    // The result passes through g0_2.o before it is returned.
    g0_2.o(client);
    return client;
  }
}
