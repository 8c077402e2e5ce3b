package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.webkit.CookieManager;

import dk.e_2;

/**
 * Takes no dependencies; the CookieManager comes only from ApplicationModule.
 */
public final class ApplicationModule_ProvideCookieManagerFactory implements e_2 {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Each call asks the module again, and nothing is stored here.
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    CookieManager manager = instance.provideCookieManager();
    // The manager passes through g0_2.o before it is returned.
    g0_2.o(manager);
    return manager;
  }
}
