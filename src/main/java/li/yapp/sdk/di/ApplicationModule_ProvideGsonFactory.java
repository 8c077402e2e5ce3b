package li.yapp.sdk.di;

import app.analytics.g0_2;

import com.google.gson.Gson;

import dk.e_2;

/**
 * Takes no dependencies; each get asks ApplicationModule for a Gson instance.
 */
public final class ApplicationModule_ProvideGsonFactory implements e_2 {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    Gson gson = instance.provideGson();
    // The Gson value passes through g0_2.o before it is returned.
    g0_2.o(gson);
    return gson;
  }
}
