package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.content.Context;
import android.content.res.Resources;

import bl.a_2;

import dk.e_2;

/**
 * Builds Resources from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideResourcesFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
                                                   a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // contextProvider is queried on every call, with no caching in this class.
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Static form shared with get, usable without a factory instance.
   */
  public static Resources provideResources(ApplicationModule instance, Context context) {
    Resources resources = instance.provideResources(context);
    // The Resources value passes through g0_2.o before it is returned.
    g0_2.o(resources);
    return resources;
  }
}
