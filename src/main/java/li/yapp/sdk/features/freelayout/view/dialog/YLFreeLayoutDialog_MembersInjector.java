/*
 * Sets the two injected fields of a YLFreeLayoutDialog. injectMembers fetches a
 * SearchBarHistoryRepository and an ExoPlayerInstancePool from the held providers and writes them
 * through the static inject methods. Those methods can also be called directly to set one field
 * alone.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

import dagger.MembersInjector;

public final class YLFreeLayoutDialog_MembersInjector implements MembersInjector<YLFreeLayoutDialog> {
  public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public YLFreeLayoutDialog_MembersInjector(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  public static MembersInjector<YLFreeLayoutDialog> create(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    return new YLFreeLayoutDialog_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
  }

  @Override
  public void injectMembers(YLFreeLayoutDialog instance) {
    // Fields are written in this order, repository then pool. Each get() may return a new object
    // or a shared one, depending on how the provider is bound.
    injectSearchBarHistoryRepository(instance, searchBarHistoryRepositoryProvider.get());
    injectExoPlayerInstancePool(instance, exoPlayerInstancePoolProvider.get());
  }

  public static void injectSearchBarHistoryRepository(YLFreeLayoutDialog instance,
      SearchBarHistoryRepository searchBarHistoryRepository) {
    // Plain field write with no null check: a null from the provider is stored as is.
    instance.searchBarHistoryRepository = searchBarHistoryRepository;
  }

  public static void injectExoPlayerInstancePool(YLFreeLayoutDialog instance,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    instance.exoPlayerInstancePool = exoPlayerInstancePool;
  }
}
