package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.app.NotificationManager;
import android.content.Context;

import bl.a_2;

import dk.e_2;

/**
 * Builds a NotificationManager from a Context, through ApplicationModule.
 */
public final class ApplicationModule_NotificationManagerFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_NotificationManagerFactory(ApplicationModule module,
                                                      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // contextProvider is queried on every call; no result is cached in this class.
    return notificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_NotificationManagerFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_NotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static form shared with get, usable without a factory instance.
   */
  public static NotificationManager notificationManager(ApplicationModule instance,
      Context context) {
    NotificationManager manager = instance.notificationManager(context);
    // The manager passes through g0_2.o before it is returned.
    g0_2.o(manager);
    return manager;
  }
}
