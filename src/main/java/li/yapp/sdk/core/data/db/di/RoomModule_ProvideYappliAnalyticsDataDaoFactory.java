package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

/**
 * Provides YappliAnalyticsDataDao to Dagger through a RoomModule. The factory stores the module
 * and a RoomDatabaseConfiguration provider. get() fetches a configuration and calls the static
 * provide method, which obtains the dao from the module and runs Dagger's null check. A null dao
 * throws rather than reaching callers.
 */
public final class RoomModule_ProvideYappliAnalyticsDataDaoFactory implements Factory<YappliAnalyticsDataDao> {
  /**
   * This is the module that does the building. It is held directly and reused for every get()
   * call.
   */
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideYappliAnalyticsDataDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public YappliAnalyticsDataDao get() {
    // The configuration provider is queried on every call, so each dao is built from the
    // configuration returned at that moment.
    return provideYappliAnalyticsDataDao(module, configurationProvider.get());
  }

  /**
   * Takes the module as a plain object rather than a provider, so every factory made here is tied
   * to that one module instance.
   */
  public static RoomModule_ProvideYappliAnalyticsDataDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideYappliAnalyticsDataDaoFactory(module, configurationProvider);
  }

  /**
   * The dao is built by the module and passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static YappliAnalyticsDataDao provideYappliAnalyticsDataDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    YappliAnalyticsDataDao dao = instance.provideYappliAnalyticsDataDao(configuration);
    // The dao goes through Preconditions.checkNotNullFromProvides here, so that check always runs before the return.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
