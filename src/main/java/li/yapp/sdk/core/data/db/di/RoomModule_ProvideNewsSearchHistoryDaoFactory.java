package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

public final class RoomModule_ProvideNewsSearchHistoryDaoFactory implements Factory<NewsSearchHistoryDao> {
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideNewsSearchHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NewsSearchHistoryDao get() {
    // One module serves every call, while each get fetches the configuration again.
    return provideNewsSearchHistoryDao(module, configurationProvider.get());
  }

  public static RoomModule_ProvideNewsSearchHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideNewsSearchHistoryDaoFactory(module, configurationProvider);
  }

  /**
   * The module makes the dao, which is passed to Preconditions.checkNotNullFromProvides before being returned.
   */
  public static NewsSearchHistoryDao provideNewsSearchHistoryDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    NewsSearchHistoryDao dao = instance.provideNewsSearchHistoryDao(configuration);
    // The dao is handed to Preconditions.checkNotNullFromProvides ahead of the return, so callers only get it after that
    // check.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
