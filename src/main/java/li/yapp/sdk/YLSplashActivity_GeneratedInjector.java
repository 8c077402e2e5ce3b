package li.yapp.sdk;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLSplashActivity: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLSplashActivity_GeneratedInjector {
  void injectYLSplashActivity(YLSplashActivity yLSplashActivity);
}
