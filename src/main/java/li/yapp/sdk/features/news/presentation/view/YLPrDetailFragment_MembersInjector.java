/*
 * Sets the two injected fields of YLPrDetailFragment, searchBarHistoryRepository and
 * exoPlayerInstancePool, by direct field assignment. injectMembers resolves each provider once per
 * call and passes the values to the static inject methods. Those methods can also be called alone
 * to set a single field.
 */
package li.yapp.sdk.features.news.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

import dagger.MembersInjector;

public final class YLPrDetailFragment_MembersInjector implements MembersInjector<YLPrDetailFragment> {
  public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public YLPrDetailFragment_MembersInjector(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  public static MembersInjector<YLPrDetailFragment> create(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    return new YLPrDetailFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
  }

  @Override
  public void injectMembers(YLPrDetailFragment instance) {
    // The assignments run one after another. If the first provider throws, neither field is set.
    // If the second throws, only the repository field has been set.
    injectSearchBarHistoryRepository(instance, searchBarHistoryRepositoryProvider.get());
    injectExoPlayerInstancePool(instance, exoPlayerInstancePoolProvider.get());
  }

  public static void injectSearchBarHistoryRepository(YLPrDetailFragment instance,
      SearchBarHistoryRepository searchBarHistoryRepository) {
    // Writes the field directly, so the field cannot be private on the fragment. No null check is
    // made on the value.
    instance.searchBarHistoryRepository = searchBarHistoryRepository;
  }

  public static void injectExoPlayerInstancePool(YLPrDetailFragment instance,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    instance.exoPlayerInstancePool = exoPlayerInstancePool;
  }
}
