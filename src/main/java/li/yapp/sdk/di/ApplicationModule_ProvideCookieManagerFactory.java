/*
 * A Dagger factory that supplies the WebView CookieManager. get and the static
 * provideCookieManager both ask ApplicationModule for it and reject a null result. create is
 * equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.webkit.CookieManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCookieManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // Each call goes back to the module, so whether the same CookieManager comes back each time
    // depends on the module method.
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    CookieManager manager = instance.provideCookieManager();
    // The manager passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
