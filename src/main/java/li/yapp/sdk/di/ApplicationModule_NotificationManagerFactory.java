/*
 * A Dagger factory for the system NotificationManager. get takes a Context from the provider each
 * time and passes it to the static notificationManager method, which delegates to
 * ApplicationModule.notificationManager. create is equivalent to the constructor, and the static
 * method can be used directly with a Context.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplicationModule_NotificationManagerFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_NotificationManagerFactory(ApplicationModule module,
                                                      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return notificationManager(module, contextProvider.get());
  }

  public static ApplicationModule_NotificationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager notificationManager(ApplicationModule instance,
      Context context) {
    // If the module returns null, the check below throws NullPointerException, so get never yields
    // null.
    NotificationManager manager = instance.notificationManager(context);
    // The manager passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
