package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

public final class RoomModule_ProvideSearchBarHistoryDaoFactory implements Factory<SearchBarHistoryDao> {
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideSearchBarHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SearchBarHistoryDao get() {
    // The module is shared across calls, and the configuration is fetched freshly each time get
    // runs.
    return provideSearchBarHistoryDao(module, configurationProvider.get());
  }

  public static RoomModule_ProvideSearchBarHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideSearchBarHistoryDaoFactory(module, configurationProvider);
  }

  /**
   * The module provides the dao, and Preconditions.checkNotNullFromProvides is called on it before it is returned.
   */
  public static SearchBarHistoryDao provideSearchBarHistoryDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    SearchBarHistoryDao dao = instance.provideSearchBarHistoryDao(configuration);
    // Preconditions.checkNotNullFromProvides is applied to the dao first, so the check always happens before the return.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
