/*
 * Builds SystemNotificationManager objects for Dagger from five providers: a Context, a
 * CoroutineScope, a NotificationManager, a coil ImageLoader and a Gson instance. The constructor
 * and create() only store the providers. get() resolves all five in field order and passes them to
 * newInstance, which forwards them positionally to the SystemNotificationManager constructor.
 */
package li.yapp.sdk.features.notification.presentaion;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import coil.ImageLoader;

/**
 * Dagger factory for SystemNotificationManager; the CoroutineScope binding is passed in under the
 * settings role.
 */
public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> settingsProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Supplies the coil ImageLoader, which get() passes as the fourth constructor argument, the one
   * named preferences.
   */
  public final Provider<ImageLoader> preferencesProvider;

  public final Provider<Gson> gsonProvider;

  public SystemNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ImageLoader> preferencesProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SystemNotificationManager get() {
    // Each call resolves all five providers anew and builds a fresh manager; the providers are
    // asked in the order context, settings, notification manager, preferences, gson.
    return newInstance(contextProvider.get(), settingsProvider.get(), notificationManagerProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static SystemNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> settingsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ImageLoader> preferencesProvider, Provider<Gson> gsonProvider) {
    return new SystemNotificationManager_Factory(contextProvider, settingsProvider, notificationManagerProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Parameter order must stay aligned with the SystemNotificationManager constructor, as the
   * ImageLoader and Gson arguments are positional.
   */
  public static SystemNotificationManager newInstance(Context context, CoroutineScope settings,
      NotificationManager notificationManager, ImageLoader preferences, Gson gson) {
    return new SystemNotificationManager(context, settings, notificationManager, preferences, gson);
  }
}
