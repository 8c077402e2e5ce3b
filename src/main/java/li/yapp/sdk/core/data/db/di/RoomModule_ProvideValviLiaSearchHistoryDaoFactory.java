/*
 * Supplies ValviLiaSearchHistoryDao to Dagger by delegating to a RoomModule. The factory keeps the
 * module and a RoomDatabaseConfiguration provider. Each get() fetches a configuration and hands
 * both to the static provide method, which asks the module for the dao. A null result makes
 * Dagger's check throw, so callers never receive null.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;

public final class RoomModule_ProvideValviLiaSearchHistoryDaoFactory implements Factory<ValviLiaSearchHistoryDao> {
  /**
   * This is the module instance whose provideValviLiaSearchHistoryDao builds the dao. It is stored
   * once and reused by every get().
   */
  public final RoomModule module;

  public final Provider<RoomDatabaseConfiguration> configurationProvider;

  public RoomModule_ProvideValviLiaSearchHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ValviLiaSearchHistoryDao get() {
    // A configuration is requested from its provider on each call, so the module always builds
    // from the value the provider currently returns.
    return provideValviLiaSearchHistoryDao(module, configurationProvider.get());
  }

  /**
   * Takes the module as a plain object rather than a provider, so every factory made here is tied
   * to that one module instance.
   */
  public static RoomModule_ProvideValviLiaSearchHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> configurationProvider) {
    return new RoomModule_ProvideValviLiaSearchHistoryDaoFactory(module, configurationProvider);
  }

  /**
   * The dao comes from the module and goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ValviLiaSearchHistoryDao provideValviLiaSearchHistoryDao(RoomModule instance,
      RoomDatabaseConfiguration configuration) {
    ValviLiaSearchHistoryDao dao = instance.provideValviLiaSearchHistoryDao(configuration);
    // Preconditions.checkNotNullFromProvides receives the dao before the return, so the check always precedes any use of
    // it.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
