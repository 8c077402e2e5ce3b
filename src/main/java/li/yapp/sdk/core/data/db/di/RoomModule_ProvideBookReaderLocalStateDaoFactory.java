package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

public final class RoomModule_ProvideBookReaderLocalStateDaoFactory implements Factory<BookReaderLocalStateDao> {
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideBookReaderLocalStateDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public BookReaderLocalStateDao get() {
    // The module stays fixed for the factory, but the configuration is looked up again each time
    // get is called.
    return provideBookReaderLocalStateDao(module, configurationProvider.get());
  }

  public static RoomModule_ProvideBookReaderLocalStateDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideBookReaderLocalStateDaoFactory(module, configurationProvider);
  }

  /**
   * The module creates the dao, and Preconditions.checkNotNullFromProvides is called on it before it is returned.
   */
  public static BookReaderLocalStateDao provideBookReaderLocalStateDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    BookReaderLocalStateDao dao = instance.provideBookReaderLocalStateDao(configuration);
    // Preconditions.checkNotNullFromProvides sees the dao before it is returned, so that check always runs ahead of any
    // caller.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
