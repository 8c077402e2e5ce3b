package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.content.Context;

import bl.a_2;

import dk.e_2;

import vd.l;

/**
 * Builds an l value from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideSettingsClientFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module,
                                                        a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public l get() {
    // contextProvider is queried on every call, with no caching here.
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  /**
   * Static form shared with get, usable without a factory instance.
   */
  public static l provideSettingsClient(ApplicationModule instance, Context context) {
    l client = instance.provideSettingsClient(context);
    // The result passes through g0_2.o before it is returned.
    g0_2.o(client);
    return client;
  }
}
