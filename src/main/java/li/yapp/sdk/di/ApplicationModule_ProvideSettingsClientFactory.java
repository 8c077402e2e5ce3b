/*
 * A Dagger factory for the Play services location SettingsClient. get takes a Context from the
 * provider on each call and passes it to the static provideSettingsClient method. That method
 * delegates to ApplicationModule.provideSettingsClient and rejects a null result. create is
 * equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.android.gms.location.SettingsClient;

/**
 * Builds an SettingsClient value from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideSettingsClientFactory implements Factory {
  public final ApplicationModule module;

  /**
   * Read once per get call. The Context is passed straight to the module and not kept by the
   * factory.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module,
                                                        Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    SettingsClient client = instance.provideSettingsClient(context);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
