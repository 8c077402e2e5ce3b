/*
 * A Dagger factory that supplies a RoomDatabaseConfiguration. get takes a Context from the
 * provider and calls the static provideRoom, which asks ApplicationModule.provideRoom for the
 * configuration and rejects a null one. create is equivalent to the constructor, and the static
 * method can be called directly with a Context.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

public final class ApplicationModule_ProvideRoomFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module,
                                              Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    // The provider is read again on every get, and the module method is called again each time,
    // because nothing here keeps the configuration.
    return provideRoom(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, contextProvider);
  }

  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context context) {
    RoomDatabaseConfiguration configuration = instance.provideRoom(context);
    // The configuration passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
