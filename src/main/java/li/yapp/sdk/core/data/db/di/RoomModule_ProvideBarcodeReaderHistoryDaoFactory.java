package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

public final class RoomModule_ProvideBarcodeReaderHistoryDaoFactory implements Factory<BarcodeReaderHistoryDao> {
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideBarcodeReaderHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public BarcodeReaderHistoryDao get() {
    // The module instance is held for the factory's lifetime, while a configuration is fetched
    // afresh on each get.
    return provideBarcodeReaderHistoryDao(module, configurationProvider.get());
  }

  public static RoomModule_ProvideBarcodeReaderHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideBarcodeReaderHistoryDaoFactory(module, configurationProvider);
  }

  /**
   * The module builds the dao, and the returned value is handed to Preconditions.checkNotNullFromProvides before being
   * returned.
   */
  public static BarcodeReaderHistoryDao provideBarcodeReaderHistoryDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    BarcodeReaderHistoryDao dao = instance.provideBarcodeReaderHistoryDao(configuration);
    // The dao is passed to Preconditions.checkNotNullFromProvides here, so that check runs before any caller receives it.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
