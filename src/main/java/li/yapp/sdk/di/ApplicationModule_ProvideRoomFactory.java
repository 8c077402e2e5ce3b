package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.content.Context;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

/**
 * Builds a RoomDatabaseConfiguration from a Context, through ApplicationModule.
 */
public final class ApplicationModule_ProvideRoomFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module,
                                              a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    // contextProvider is queried on every call, and this class stores no configuration.
    return provideRoom(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, contextProvider);
  }

  /**
   * Static form shared with get, usable without a factory instance.
   */
  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context context) {
    RoomDatabaseConfiguration configuration = instance.provideRoom(context);
    // The configuration passes through g0_2.o before it is returned.
    g0_2.o(configuration);
    return configuration;
  }
}
